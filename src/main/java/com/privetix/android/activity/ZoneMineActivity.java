/*
 * The "mine" tab, built through the BaseActivity hooks. beforeInitView sets the layout, initView
 * builds the action bar, and initListener wires every row and registers the login receiver. Each
 * onResume hands the action bar to a MainActivity parent and calls refreshLoginState. That shows
 * cached info for the current user at once, then asks the server and caches the answer under
 * "sp_myinfo_json", the key ZoneIncomeActivity also reads. onClick sends guests to login except
 * for offline, history and settings. The receiver is unregistered in onDestroy.
 */
package com.privetix.android.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.base.BaseActivity;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.ZoneMineInfo;
import com.privetix.android.http.PrivetixHttp;
import com.privetix.android.tools.ImageLoaderTools;
import com.privetix.android.tools.ImageOptions;
import com.privetix.android.tools.LoginManager;
import com.privetix.android.tools.SpUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "mine" tab of the main screen: the signed-in user (their info, fans, idols, income) and the
 * ways into their zone, playlists, flowers, rewards, gifts, income, offline videos, history and
 * settings; a guest gets the way to sign in. Signs in when the "login_privetix" broadcast brings
 * an account and password.
 */
public class ZoneMineActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Every clickable view on the screen; initListener gives each one this activity as listener,
	 * so a new id also needs a case in onClick or it falls into the default return.
	 */
	private static final int[] ROWS = {R.id.rl_mine_zone, R.id.rl_mine_pai, R.id.rl_mine_flower, R.id.rl_mine_reward,
			R.id.rl_mine_gift, R.id.rl_mine_income, R.id.rl_mine_offline, R.id.rl_mine_history, R.id.rl_mine_setting,
			R.id.ll_mine_fans, R.id.ll_mine_idols, R.id.btn_mine_login};
	ZoneMineInfo mineInfo;
	ZoneMineLoginReceiver loginReceiver;
	final ImageOptions imageOptions = new ImageOptions();
	/**
	 * Kept so onResume can hand it to the parent each time the tab comes back.
	 */
	private View actionBarView;

	@Override
	protected void beforeInitView() {
		setContentView(R.layout.activity_zone_mine);
	}

	@Override
	protected void initView() {
		imageOptions.setContext(this);
		actionBarView = LayoutInflater.from(this).inflate(R.layout.actionbar_zone_mine, null);
		// Hidden because this screen is a tab of the main screen and has no back action.
		actionBarView.findViewById(R.id.rel_back).setVisibility(View.GONE);
		((TextView) actionBarView.findViewById(R.id.tv_title)).setText(R.string.zone_mine_title);
		setupCustomView(actionBarView);
	}

	@Override
	protected void initListener() {
		for (int id : ROWS) {
			findViewById(id).setOnClickListener(this);
		}
		loginReceiver = new ZoneMineLoginReceiver(this);
		// Registered here for the "login_privetix" action and unregistered in onDestroy.
		registerReceiver(loginReceiver, new IntentFilter("login_privetix"));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only a MainActivity parent takes the bar; otherwise the inflated bar is not shown.
		if (getParent() instanceof MainActivity) {
			((MainActivity) getParent()).setActionBarView(actionBarView);
		}
		// Runs on every resume so a sign-in or sign-out made elsewhere shows on return.
		refreshLoginState();
	}

	/** Shows the signed-in user (the cached info at once, then the server's) or the guest's sign-in. */
	void refreshLoginState() {
		boolean loggedIn = PrivetixApplication.userInfo != null;
		findViewById(R.id.ll_mine_not_login).setVisibility(loggedIn ? View.GONE : View.VISIBLE);
		findViewById(R.id.ll_mine_logined).setVisibility(loggedIn ? View.VISIBLE : View.GONE);
		if (!loggedIn) {
			// Cleared so the previous user's info is not kept after a sign-out.
			mineInfo = null;
			return;
		}
		ZoneMineInfo cached = ZoneMineInfo.getInfoFromJson(SpUtils.getString(this, "sp_myinfo_json", ""));
		// The cached info is used only if it belongs to the current bid; otherwise only the
		// nickname shows until the server answers.
		if (cached != null && PrivetixApplication.userInfo.bid.equals(cached.bid)) {
			showInfo(cached);
		} else {
			((TextView) findViewById(R.id.tv_mine_nickname)).setText(PrivetixApplication.userInfo.nickname);
		}
		requestMyInfo();
	}

	private void requestMyInfo() {
		// The bid is captured so the answer can be matched against whoever is signed in when it
		// arrives.
		final String bid = PrivetixApplication.userInfo.bid;
		String url = "http://m.videosite.example/mobile/apps/apps.php?module=space&func=info&bid=" + bid;
		PrivetixHttp.getWithParams(this, url, null, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int status, Header[] headers, byte[] body) {
				String s = new String(body);
				try {
					// The answer is dropped if its code is not 0, the user has signed out, or
					// another user signed in meanwhile; JSON that does not parse is dropped too.
					if (new JSONObject(s).getInt("code") != 0 || PrivetixApplication.userInfo == null
							|| !bid.equals(PrivetixApplication.userInfo.bid)) {
						return;
					}
				} catch (JSONException e) {
					return;
				}
				ZoneMineInfo info = ZoneMineInfo.getInfoFromJson(s);
				if (info != null) {
					// Stored as info.toString() and read back through getInfoFromJson by
					// refreshLoginState and ZoneIncomeActivity.
					SpUtils.put(ZoneMineActivity.this, "sp_myinfo_json", info.toString());
					SpUtils.put(ZoneMineActivity.this, "need_to_refresh_info", false);
					showInfo(info);
				}
			}

			@Override
			public void onFailure(int status, Header[] headers, byte[] body, Throwable error) {
			}
		});
	}

	void showInfo(ZoneMineInfo info) {
		mineInfo = info;
		((TextView) findViewById(R.id.tv_mine_nickname)).setText(info.nickname);
		((TextView) findViewById(R.id.tv_mine_fans_count)).setText(String.valueOf(info.fansCount));
		((TextView) findViewById(R.id.tv_mine_idols_count)).setText(String.valueOf(info.idolCount));
		((TextView) findViewById(R.id.tv_mine_income)).setText(getString(R.string.zone_mine_income, info.benefit));
		// The avatar loads only for a non-empty URL; otherwise the view keeps its current image.
		if (!TextUtils.isEmpty(info.userPic)) {
			ImageLoaderTools.displayUrl(info.userPic, (ImageView) findViewById(R.id.iv_mine_avatar), imageOptions);
		}
	}

	/** Signs in with the saved account when there is one, else opens the login screen. */
	private void login() {
		String account = LoginManager.getSavedAccount(this);
		String password = LoginManager.getSavedPassword(this);
		// Both a saved account and a saved password are needed; with either missing, the login
		// screen opens.
		if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
			LoginManager.login(this, account, password, true, true, new ZoneMineLoginListener(this));
		} else {
			startActivity(new Intent(this, LoginActivity.class));
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_mine_login) {
			login();
			return;
		}
		// A guest may open only offline, history and settings; every other row leads to login.
		if (PrivetixApplication.userInfo == null && id != R.id.rl_mine_offline && id != R.id.rl_mine_history && id != R.id.rl_mine_setting) {
			startActivity(new Intent(this, LoginActivity.class));
			return;
		}
		Class<?> target = null;
		Intent intent = null;
		switch (id) {
			case R.id.rl_mine_zone:
				// The personal zone opens through the application helper and returns without
				// building an intent.
				PrivetixApplication.openPersonalZone(this, PrivetixApplication.userInfo.bid);
				return;
			case R.id.ll_mine_fans:
			case R.id.ll_mine_idols:
				intent = new Intent(this, ZoneRelationShipActivity.class);
				intent.putExtra("from_myself", PrivetixApplication.userInfo.bid);
				// Fans and idols share one screen; this extra picks which radio tab is selected
				// there.
				intent.putExtra("relationship_type", id == R.id.ll_mine_fans ? R.id.rb_relationship_fans : R.id.rb_relationship_idol);
				break;
			case R.id.rl_mine_pai:
				target = ZoneMyPaiListActivity.class;
				break;
			case R.id.rl_mine_flower:
				target = ZoneFlowerActivity.class;
				break;
			case R.id.rl_mine_reward:
				target = ZoneRewardActivity.class;
				break;
			case R.id.rl_mine_gift:
				target = ZoneGiftActivity.class;
				break;
			case R.id.rl_mine_income:
				target = ZoneIncomeActivity.class;
				break;
			case R.id.rl_mine_offline:
				target = OffLineDataActivity.class;
				break;
			case R.id.rl_mine_history:
				target = PlayHistoryActivity.class;
				break;
			case R.id.rl_mine_setting:
				target = ZoneSettingActivity.class;
				break;
			default:
				return;
		}
		// Starts the prepared intent with its extras, or a plain intent for the target class.
		startActivity(intent != null ? intent : new Intent(this, target));
	}

	@Override
	protected void onDestroy() {
		// loginReceiver is null if initListener never ran.
		if (loginReceiver != null) {
			unregisterReceiver(loginReceiver);
		}
		super.onDestroy();
	}
}
