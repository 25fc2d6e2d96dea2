/*
 * Shows one user's zone: a header with profile and counts, fan buttons for other users' zones, and
 * three swipeable pages of dynamics, idols and fans. onCreate picks the user and posts a load task
 * to the handler; the init methods build the views, and viewsReady keeps selectTab and
 * updateFanButton from running before the tabs exist. loadOtherInfo fetches the profile, caches it
 * for the viewer's own zone, then refreshes the fan buttons, header and selected tab in that
 * order. toggleFan sends a subscribe or unsubscribe with a progress dialog and disabled buttons;
 * showMessage closes that dialog and re-enables the buttons once no fan request is pending.
 */
package com.privetix.android.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.headerScrollView.HeaderScrollView;
import com.privetix.android.R;
import com.privetix.android.adapter.FragmentPageAdapter;
import com.privetix.android.adapter.ZoneDynamicSelfAdapter;
import com.privetix.android.base.BaseActivity2;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.DynamicComprehensive;
import com.privetix.android.entity.ZoneMineInfo;
import com.privetix.android.fragment.ZoneIdolAndFanFragment;
import com.privetix.android.http.PrivetixHttp;
import com.privetix.android.tools.DensityUtils;
import com.privetix.android.tools.ImageLoaderTools;
import com.privetix.android.tools.ImageOptions;
import com.privetix.android.tools.SpUtils;
import com.privetix.android.widget.ActionDialog;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's zone (extra bid_from_others; without it, the signed-in user's own): the header with
 * the user and the fans / idols counts, the fan button (others' zones), and three pages below:
 * the user's dynamics, idols and fans.
 */
public class ZonePersonalZoneActivity extends BaseActivity2 implements View.OnClickListener {
	/**
	 * Base URL; each read appends its module, func and bid to the query string.
	 */
	static final String APPS = "http://m.videosite.example/mobile/apps/apps.php";

	/**
	 * Bid of the zone shown; non-empty once onCreate gets past its checks.
	 */
	String targetUid;
	ZoneMineInfo zoneUser;
	/**
	 * Preferred over zoneUser by shownInfo on the viewer's own zone; written by loadOtherInfo.
	 */
	ZoneMineInfo cachedInfo;
	boolean isSelfZone;
	String defaultError;
	final Handler handler = new ZonePersonalZoneHandler(this);

	// views
	View rootLayout;
	View contentView;
	View bottomTabHost;
	View headerView;
	View tabHeaderView;
	TextView measuredTextView;
	HeaderScrollView headerLayout;
	ViewPager viewPager;
	View fanButton;
	TextView fanButtonText;
	TextView fanButtonTextBottom;
	ActionDialog progressDialog;
	final ResultDisplay message = new ResultDisplay(this, 1500);
	final ImageOptions imageOptions = new ImageOptions();

	// header sizes
	int maxHeaderHeight;
	int minHeaderHeight;
	float minHeightPadding = 0F;
	boolean minHeightApplied;
	boolean maxHeightApplied;
	boolean whiteViewHandled;
	boolean headerMeasured;
	boolean heightDiffInitialized;
	int baseHeightDiff;
	boolean bottomTabPending;

	// fan state and pages
	boolean fanRequesting;
	/**
	 * Adapter of the dynamics list; loadZoneData refreshes it after replacing dynamics.
	 */
	ZoneDynamicSelfAdapter fanCallback;
	final List<DynamicComprehensive> dynamics = new ArrayList<DynamicComprehensive>();
	final List<Fragment> fragments = new ArrayList<Fragment>();
	/**
	 * The tab reapplied through selectTab after the profile loads.
	 */
	int selectedTabId = R.id.rb_zone_dynamics;
	/**
	 * Set only at the end of initTabs; until then selectTab and updateFanButton return at once.
	 */
	private boolean viewsReady;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zone_personal_zone);
		// For example no extra with a signed-in viewer shows the viewer's own zone; no extra and
		// no viewer closes the screen.
		targetUid = getIntent().getStringExtra("bid_from_others");
		if (TextUtils.isEmpty(targetUid) && PrivetixApplication.userInfo != null) {
			targetUid = PrivetixApplication.userInfo.bid;
		}
		if (TextUtils.isEmpty(targetUid)) {
			finish();
			return;
		}
		defaultError = getString(R.string.zone_network_error);
		imageOptions.setContext(this);
		setActionBarCustomViewSkinned(ZoneScreens.actionBar(this, this, getText(R.string.zone_personal_title),
				getText(R.string.zone_more)));
		// Posted rather than run inline, so loading starts after onCreate has returned.
		handler.post(new ZonePersonalZoneLoadTask(this));
	}

	void initViews() {
		rootLayout = findViewById(R.id.rl_zone_root);
		// Both fields are the root layout itself.
		contentView = rootLayout;
		bottomTabHost = rootLayout;
		headerLayout = (HeaderScrollView) findViewById(R.id.hsv_zone);
		rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this));
	}

	void initHeader() {
		headerView = LayoutInflater.from(this).inflate(R.layout.header_zone_personal, null);
		measuredTextView = (TextView) headerView.findViewById(R.id.tv_zone_des);
		fanButton = headerView.findViewById(R.id.rl_zone_fan);
		fanButtonText = (TextView) headerView.findViewById(R.id.tv_zone_fan);
		fanButton.setOnClickListener(this);
		headerView.findViewById(R.id.tv_zone_edit).setOnClickListener(this);
		headerView.findViewById(R.id.ll_zone_fans).setOnClickListener(this);
		headerView.findViewById(R.id.ll_zone_idols).setOnClickListener(this);
		// Header starts at its full 190dp and the same value caps it.
		maxHeaderHeight = DensityUtils.dip2px(this, 190F);
		headerLayout.setHeaderView(headerView, ViewGroup.LayoutParams.MATCH_PARENT, maxHeaderHeight);
		headerLayout.setMaxHeaderHeight(maxHeaderHeight);
		headerLayout.setCurrentHeaderHeight(maxHeaderHeight);
		View white = headerView.findViewById(R.id.view_white);
		white.getViewTreeObserver().addOnGlobalLayoutListener(new HeaderLayoutListener(this, white));
	}

	void initBottomBar() {
		fanButtonTextBottom = (TextView) findViewById(R.id.tv_zone_fan_bottom);
		findViewById(R.id.rl_zone_fan_bottom).setOnClickListener(this);
	}

	void initTabs() {
		tabHeaderView = LayoutInflater.from(this).inflate(R.layout.tabs_zone_personal, null);
		// The tab strip sits between the collapsing header and the pages.
		headerLayout.setMiddleView(tabHeaderView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		tabHeaderView.getViewTreeObserver().addOnGlobalLayoutListener(new ZonePersonalZoneMinHeightListener(this));
		viewPager = new ViewPager(this);
		// The pager gets an id because a ViewPager holding fragments needs one for the fragment
		// manager to attach its pages.
		viewPager.setId(R.id.vp_zone);
		headerLayout.getContentContainer().addView(viewPager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		ListView list = new ListView(this);
		fanCallback = new ZoneDynamicSelfAdapter(this, dynamics, list);
		fanCallback.setListener(new ZonePersonalZoneFanListener(this));
		list.setAdapter(fanCallback);
		// The dynamics list is the view the header scroll follows.
		headerLayout.setScrollableView(list);
		DynamicsPage page = new DynamicsPage();
		// The page receives the list built here; its onCreateView returns this view.
		page.view = list;
		fragments.add(page);
		// Pages 1 and 2 must stay in step with selectTab, which maps rb_zone_idols to 1 and
		// rb_zone_fans to 2.
		fragments.add(ZoneIdolAndFanFragment.newInstance(101193271, targetUid));
		fragments.add(ZoneIdolAndFanFragment.newInstance(101193272, targetUid));
		FragmentPageAdapter adapter = new FragmentPageAdapter(getSupportFragmentManager(), viewPager, fragments);
		adapter.setPageChangeListener(new ZonePersonalZoneItemClickCallback(this));
		((RadioGroup) tabHeaderView.findViewById(R.id.rg_zone_tabs)).setOnCheckedChangeListener(new ZonePersonalZoneTabCheckListener(this));
		// Set last, so every view the gated methods touch exists by then.
		viewsReady = true;
	}

	/** Shows the page of the checked tab (dynamics, idols or fans). */
	void selectTab(int checkedId) {
		if (!viewsReady) {
			return;
		}
		RadioButton button = (RadioButton) tabHeaderView.findViewById(checkedId);
		// Checking it fires the group's change listener; this call returns without switching the
		// page.
		if (!button.isChecked()) {
			button.setChecked(true);
			return;
		}
		// For example rb_zone_fans gives 2; any id other than idols or fans gives 0, the dynamics
		// page.
		int index = checkedId == R.id.rb_zone_idols ? 1 : (checkedId == R.id.rb_zone_fans ? 2 : 0);
		viewPager.setCurrentItem(index, false);
		// Only indexes 1 and 2 hold ZoneIdolAndFanFragment, as initTabs adds them, so the cast is
		// limited to those.
		if (index > 0) {
			((ZoneIdolAndFanFragment) fragments.get(index)).scheduleShow();
		}
	}

	/** The info shown: the cached one of my own zone, else the loaded one. */
	private ZoneMineInfo shownInfo() {
		return isSelfZone && cachedInfo != null ? cachedInfo : zoneUser;
	}

	/** Fills the header from the zone's info. */
	void updateZoneStatus() {
		ZoneMineInfo info = shownInfo();
		// Nothing is shown until a profile has been loaded or cached.
		if (info == null) {
			return;
		}
		((TextView) headerView.findViewById(R.id.tv_zone_nickname)).setText(info.nickname);
		// An empty description shows the zone_no_des placeholder.
		measuredTextView.setText(TextUtils.isEmpty(info.des) ? getString(R.string.zone_no_des) : info.des);
		((TextView) headerView.findViewById(R.id.tv_zone_fans_count)).setText(String.valueOf(info.fansCount));
		((TextView) headerView.findViewById(R.id.tv_zone_idols_count)).setText(String.valueOf(info.idolCount));
		((TextView) headerView.findViewById(R.id.tv_zone_works_count)).setText(String.valueOf(info.workCount));
		// Without a picture URL the avatar keeps its current image.
		if (!TextUtils.isEmpty(info.userPic)) {
			ImageLoaderTools.displayUrl(info.userPic, (ImageView) headerView.findViewById(R.id.iv_zone_avatar), imageOptions);
		}
		headerView.findViewById(R.id.tv_zone_edit).setVisibility(isSelfZone ? View.VISIBLE : View.GONE);
		// Posted so the line count runs after the new text has been laid out.
		measuredTextView.post(new TextLineCounter(this));
	}

	/** 0: the fan buttons in their default state; 1: showing whether I am the user's fan. */
	void updateFanButton(int state) {
		if (!viewsReady) {
			return;
		}
		View bottom = findViewById(R.id.lin_other_zone_bottom_tab);
		// On the viewer's own zone both fan controls are hidden and state is ignored.
		if (isSelfZone) {
			fanButton.setVisibility(View.GONE);
			bottom.setVisibility(View.GONE);
			return;
		}
		fanButton.setVisibility(View.VISIBLE);
		bottom.setVisibility(View.VISIBLE);
		// Only state 1 with a loaded user who has isfans set shows the followed style; state 0
		// always shows the default.
		boolean fan = state == 1 && zoneUser != null && zoneUser.isfans;
		// "TA" is used while no user is loaded.
		String gender = zoneUser == null ? "TA" : zoneUser.getGenderString();
		fanButton.setBackgroundResource(fan ? R.drawable.zone_other_faned_bg : R.drawable.zone_other_fan_bg);
		fanButtonText.setText(fan ? "\u5df2\u7c89" : "\u7c89" + gender);
		fanButtonTextBottom.setText(fan ? "\u5df2\u7c89" : "\u7c89" + gender);
	}

	/** 0: I became a fan, one more; 1: I left, one less. */
	void updateFanCount(int type) {
		if (zoneUser == null) {
			return;
		}
		// Clamped at zero: with fansCount 0, type 1 keeps it at 0.
		zoneUser.fansCount = Math.max(0, zoneUser.fansCount + (type == 0 ? 1 : -1));
		((TextView) headerView.findViewById(R.id.tv_zone_fans_count)).setText(String.valueOf(zoneUser.fansCount));
	}

	/** Loads the zone's info (with whether I am its fan) and shows it. */
	void loadOtherInfo() {
		// The visitor parameter is added only for a signed-in viewer, so the response can report
		// isfans for that viewer.
		String url = APPS + "?module=space&func=info&bid=" + targetUid
				+ (PrivetixApplication.userInfo != null ? "&visitor=" + PrivetixApplication.userInfo.bid : "");
		PrivetixHttp.getWithParams(this, url, null, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int status, Header[] headers, byte[] body) {
				String s = new String(body);
				try {
					JSONObject json = new JSONObject(s);
					// A non-zero code shows the server's msg and keeps the previous zoneUser.
					if (json.getInt("code") != 0) {
						showMessage(ZonePersonalZoneActivity.this, true, 291, json.getString("msg"));
						return;
					}
					zoneUser = ZoneMineInfo.getInfoFromJson(s);
					// On the viewer's own zone the profile is also cached and stored under
					// "sp_myinfo_json" as its toString form.
					if (isSelfZone) {
						cachedInfo = zoneUser;
						SpUtils.put(ZonePersonalZoneActivity.this, "sp_myinfo_json", zoneUser.toString());
					}
					// State 1 makes the button read isfans from the profile just loaded.
					updateFanButton(1);
					updateZoneStatus();
					selectTab(selectedTabId);
				} catch (JSONException e) {
					showMessage(ZonePersonalZoneActivity.this, true, 291, defaultError);
				}
			}

			@Override
			public void onFailure(int status, Header[] headers, byte[] body, Throwable error) {
				showMessage(ZonePersonalZoneActivity.this, true, 291, defaultError);
			}
		});
	}

	/** Asks again whether I am the user's fan, with the rest of the zone's info. */
	static void refreshFanState(ZonePersonalZoneActivity activity, boolean showLoading) {
		// Type 163 shows the loading hint before the profile is fetched again.
		if (showLoading) {
			showMessage(activity, true, 163, activity.getString(R.string.loading_hint));
		}
		activity.loadOtherInfo();
	}

	/** Loads the user's dynamics into the first page. */
	void loadZoneData() {
		PrivetixHttp.getWithParams(this, APPS + "?module=space&func=dynamics&bid=" + targetUid + "&page=1", null, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int status, Header[] headers, byte[] body) {
				try {
					JSONObject json = new JSONObject(new String(body));
					if (json.getInt("code") == 0) {
						// Gson parses the data array into the list type; other codes leave the
						// dynamics as they were.
						List<DynamicComprehensive> list = new Gson().fromJson(json.getJSONArray("data").toString(),
								new TypeToken<List<DynamicComprehensive>>() {
								}.getType());
						dynamics.clear();
						dynamics.addAll(list);
						fanCallback.notifyDataSetChanged();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					showMessage(ZonePersonalZoneActivity.this, true, 291, defaultError);
				}
			}

			@Override
			public void onFailure(int status, Header[] headers, byte[] body, Throwable error) {
				showMessage(ZonePersonalZoneActivity.this, true, 291, defaultError);
			}
		});
	}

	/** Follows the user, or stops following, for the signed-in viewer. */
	void toggleFan() {
		// Without a viewer the login screen opens and nothing is sent.
		if (PrivetixApplication.userInfo == null) {
			startActivity(new Intent(this, LoginActivity.class));
			return;
		}
		// Taps are ignored while a fan request is pending or before the profile has loaded.
		if (fanRequesting || zoneUser == null) {
			return;
		}
		// The direction comes from the loaded isfans: not a fan means subscribe.
		boolean add = !zoneUser.isfans;
		setFanLoading(this, true);
		progressDialog = new ActionDialog(this);
		progressDialog.setContent(null, getString(R.string.loading_hint), null, getString(R.string.zone_cancel), 0,
				DensityUtils.dip2px(this, 30F), DensityUtils.dip2px(this, 20F), DensityUtils.dip2px(this, 20F), DensityUtils.dip2px(this, 20F));
		// The dialog listener is built with 0.
		progressDialog.setActionListener(new ZonePersonalZoneRequestCallback(this, 0));
		progressDialog.show();
		// Subscribe sends the target as bid, unsubscribe as rbid; both carry the atoken from
		// buildSignature.
		String url = "http://m.videohub.example/app/www/apps/subscribe.php?action=" + (add ? "addSubscribe" : "cancelSubRemote")
				+ "&atoken=" + PrivetixHttp.buildSignature(this) + (add ? "&bid=" : "&rbid=") + targetUid;
		// The handler is told the direction so it can act on the result of that one request.
		PrivetixHttp.getWithParams(this, url, null, new ZonePersonalZoneFanHandler(this, add));
	}

	/** While true the fan buttons wait for the request. */
	static void setFanLoading(ZonePersonalZoneActivity activity, boolean loading) {
		activity.fanRequesting = loading;
		activity.fanButton.setEnabled(!loading);
		// The bottom fan control follows the header one.
		activity.findViewById(R.id.rl_zone_fan_bottom).setEnabled(!loading);
	}

	/** Shows the result of type with text (163 stays until hidden), or with show false hides it. */
	static void showMessage(final ZonePersonalZoneActivity activity, boolean show, int type, String text) {
		// Any message other than 163 closes the fan progress dialog.
		if (activity.progressDialog != null && activity.progressDialog.isShowing() && type != 163) {
			activity.progressDialog.cancel();
		}
		// Both buttons are re-enabled only when no fan request is pending; the null check covers
		// calls before the header exists.
		if (!activity.fanRequesting && activity.fanButton != null) {
			activity.fanButton.setEnabled(true);
			activity.findViewById(R.id.rl_zone_fan_bottom).setEnabled(true);
		}
		activity.message.show(show, type, text);
	}

	void openEditInfo() {
		startActivity(new Intent(this, ZoneEditMyInfoActivity.class));
	}

	/** The app's MENU-key more menu. */
	void showMoreMenu(Context context) {
		openMoreMenu();
	}

	/** The zone's own menu: edit info, search, offline videos, more. */
	private void showZoneMenu(View anchor) {
		// A plain list in a focusable popup, 140dp wide, serves as the zone menu.
		ListView list = new ListView(this);
		list.setBackgroundResource(R.color.zone_white);
		list.setAdapter(new ArrayAdapter<String>(this, R.layout.item_feedback, R.id.tv_feedback_item,
				getResources().getStringArray(R.array.zone_personal_menu)));
		PopupWindow popup = new PopupWindow(list, DensityUtils.dip2px(this, 140F), ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A background drawable is set because older platform versions dismiss a popup on outside
		// touches or back only when it has one.
		popup.setBackgroundDrawable(new ColorDrawable(0));
		// The listener gets the popup so it can close it after a choice.
		list.setOnItemClickListener(new ZonePersonalZoneMenuItemListener(this, this, popup));
		popup.showAsDropDown(anchor);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rel_back:
				finish();
				break;
			case R.id.tv_bar_right:
				showZoneMenu(v);
				break;
			case R.id.rl_zone_fan:
			case R.id.rl_zone_fan_bottom:
				toggleFan();
				break;
			case R.id.tv_zone_edit:
				openEditInfo();
				break;
			case R.id.ll_zone_fans:
			case R.id.ll_zone_idols:
				Intent intent = new Intent(this, ZoneRelationShipActivity.class);
				intent.putExtra("from_myself", targetUid);
				// The relationship screen gets the target bid and which of its tabs to open, by
				// the tapped count.
				intent.putExtra("relationship_type", v.getId() == R.id.ll_zone_fans ? R.id.rb_relationship_fans : R.id.rb_relationship_idol);
				startActivity(intent);
				break;
			default:
				break;
		}
	}

	@Override
	protected void onDestroy() {
		// Clears pending handler work, the result display and the progress dialog before the
		// activity goes.
		handler.removeCallbacksAndMessages(null);
		message.show(false, 0, null);
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.cancel();
		}
		super.onDestroy();
	}

	/** The dynamics page: a list made by the zone screen. */
	public static class DynamicsPage extends Fragment {
		View view;

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			if (view == null) {
				view = new View(inflater.getContext());
			}
			return view;
		}
	}
}
