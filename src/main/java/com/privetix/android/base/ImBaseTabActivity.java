/*
 * Base for IM tab pages that places each subclass layout inside a shared frame with an offline
 * hint bar at the top. onCreate is final and fixes the order: the shared layout, then the subclass
 * content from getContentLayoutId inflated into rl_container, the hint lookup, the initViews and
 * onIntentReady hooks, and finally registration with ImConnectionManager. The manager reports
 * connection changes back through invokeController, onResume re-reads the state, and onDestroy
 * unregisters the page.
 */
package com.privetix.android.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.activity.LoginActivity;
import com.privetix.android.activity.MainActivity;
import com.privetix.android.controller.ControllerCallback;
import com.privetix.android.im.dialog.DialogFactory;
import com.privetix.android.im.manager.ImConnectionManager;

/**
 * Tab页Activity基类
 * 
 */
public abstract class ImBaseTabActivity extends BaseActivity implements ControllerCallback {

	private TextView hintTextView;
	private Dialog loadingDialog;

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_im_base_tab);
		RelativeLayout rlContainer = (RelativeLayout) findViewById(R.id.rl_container);
		// Attaching to rlContainer makes the subclass views children of the shared frame, so
		// initViews can find them by id.
		LayoutInflater.from(this).inflate(getContentLayoutId(), rlContainer, true);
		initHintView();
		initViews();//子类重写覆盖
		onIntentReady(getIntent(), savedInstanceState);
		ImConnectionManager.register(getApplicationContext(), this);
	}

	private void initHintView() {
		hintTextView = (TextView) findViewById(R.id.im_hint_tv_top);
	}

	protected void onIntentReady(Intent intent, Bundle savedInstanceState) {
	}

	protected void initViews() {//子类重写覆盖
	}

	@Override
	protected void onResume() {
		super.onResume();
		setOnlineStatus(ImConnectionManager.isConnected());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ImConnectionManager.unregister(this);
	}

	@Override
	public void invokeController(int cmd, Object o) {
		switch (cmd) {
		case 0: {
			// Command 0 carries the online flag as a Boolean; a null object would throw when
			// unboxed.
			boolean isOnline = (Boolean) o;
			setOnlineStatus(isOnline);
			break;
		}
		default:
			break;
		}
	}

	private void setOnlineStatus(boolean isOnline) {
		// The hint bar shows only while offline.
		hintTextView.setVisibility(isOnline ? View.GONE : View.VISIBLE);
	}
	
	protected void showLoading(String text,boolean canCancel) {
		// No dialog is created once the activity is finishing.
		if(!isFinishing()){
			loadingDialog = DialogFactory.createLoadingDialog(this, text, canCancel);
		}
	}
	
	protected void dismissLoading() {
		if(loadingDialog!=null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}
	
	/**
	 * 去登陆
	 * 
	 * @param requestCode
	 */
	protected void goLogin(int requestCode) {
		// getParent() must be the MainActivity hosting this tab, because the login result is
		// requested through the parent; any other parent fails the cast.
		Intent intent = new Intent(this, LoginActivity.class);
		((MainActivity) this.getParent()).startActivityForResult(intent, requestCode);
	}

	protected abstract int getContentLayoutId();
}
