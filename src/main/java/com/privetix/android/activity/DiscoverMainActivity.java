/*
 * Hosts three feed fragments inside a parent MainActivity, switching them in one container through
 * radio buttons on a custom action bar. beforeInitView inflates the action bar and caches its
 * buttons, which initListener and initData then rely on. Each resume hands that bar to the parent.
 * Button clicks and controller callbacks both route through showTab, which swaps the fragment and
 * checks the matching button. Page-view logging begins on resume and ends on pause.
 */
package com.privetix.android.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.base.BaseActivity;
import com.privetix.android.controller.ControllerCallback;
import com.privetix.android.tools.AccountManager;
import com.privetix.aprsdk.ApMobileSDK;

import io.galvafen.privetix.ui.fragment.HomeHotFragment;
import io.galvafen.privetix.ui.fragment.PortalFragment;
import io.galvafen.privetix.ui.fragment.ProminentFragment;

public class DiscoverMainActivity extends BaseActivity implements View.OnClickListener, ControllerCallback {

	private View actionBarView;

	private RadioButton hotButton;
	private RadioButton squareButton;
	private RadioButton bangButton;

	private ImageButton searchButton;
	
	
	@Override
	protected void beforeInitView() {
		setContentView(R.layout.activity_main_discover);
	initActionBar();
	}

	
	private void initActionBar() {
		actionBarView = LayoutInflater.from(this).inflate(R.layout.actionbar_discover_main, null);
		// On screens 480 pixels wide or narrower, the title radio group is narrowed to a fixed
		// width of 340; if its layout params are null it keeps its inflated size.
		if(PrivetixApplication.screenWidth<=480){
			RadioGroup rbGroup = (RadioGroup) actionBarView.findViewById(R.id.tv_title);
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rbGroup.getLayoutParams();
			if(layoutParams!=null){
				layoutParams.width=340;
				rbGroup.setLayoutParams(layoutParams);
			}	
		}
		hotButton = (RadioButton) actionBarView.findViewById(R.id.rb_hot);
		squareButton = (RadioButton) actionBarView.findViewById(R.id.rb_square);
		bangButton = (RadioButton) actionBarView.findViewById(R.id.rb_bang);
		searchButton = (ImageButton) actionBarView.findViewById(R.id.btn_search);

		setupCustomView(actionBarView);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Key events are passed to the parent activity and always reported as consumed, so this
		// activity's own default key handling never runs.
		this.getParent().onKeyDown(keyCode, event);
		return true;
	}


	@Override
	protected void onResume() {
		super.onResume();
		// The parent's action bar is set to this view on every resume, so it is restored whenever
		// this activity returns to the front.
		attachActionBar();
		ApMobileSDK.newInstance().beginLogPageView("com.privetix.android.activity.DiscoverMainActivity", "");
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

    @Override
    protected void onPause() {
        super.onPause();
		// Uses the same page name as the begin call in onResume, so the logged view spans from
		// resume to pause.
		ApMobileSDK.newInstance().endLogPageView("com.privetix.android.activity.DiscoverMainActivity", "");

    }
	/**
	 * Requires the parent to be a MainActivity; any other parent makes this cast fail.
	 */
	private void attachActionBar() {
		((MainActivity) this.getParent()).setActionBarView(actionBarView);
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void initListener() {
		hotButton.setOnClickListener(this);
		bangButton.setOnClickListener(this);
		squareButton.setOnClickListener(this);
		
		searchButton.setOnClickListener(new DiscoverSearchClickListener(this));
	}

	@Override
	protected void initData() {
		selectDefaultTab();
	}

	private void selectDefaultTab() {
		showTab(0);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {// 处理返回
		super.onActivityResult(requestCode, resultCode, data);
		AccountManager.getInstance().onActivityResult(this, requestCode, resultCode, data);
	}

	/**
	 * All three fragments share the fl_home container. Any position other than 0 or 1 selects the
	 * third tab, e.g. showTab(2) shows PortalFragment and checks squareButton.
	 */
	private void showTab(int pos) {
		if(pos==0){
			showFragment(R.id.fl_home, HomeHotFragment.class);
			hotButton.setChecked(true);
		}
			
		else if(pos==1){
			showFragment(R.id.fl_home, ProminentFragment.class);
			bangButton.setChecked(true);
		}
			
		else{
			showFragment(R.id.fl_home, PortalFragment.class);
			squareButton.setChecked(true);
		}	
		
	}

	@Override
	public void onClick(View v) {
		// Any view other than rb_hot or rb_bang falls to the third tab. Only the three radio
		// buttons reach this listener, because the search button has its own.
		int id = v.getId();
		if (id == R.id.rb_hot) {
			showTab(0);		
			ApMobileSDK.newInstance().clickEvent("60000078");
		} else if (id == R.id.rb_bang) {
			showTab(1);
			ApMobileSDK.newInstance().clickEvent("60000079");
		} else {
			showTab(2);
			ApMobileSDK.newInstance().clickEvent("60000080");
		}
	}

	@Override
	public void invokeController(int id, Object entity) {
		switch (id) {
		// The entity must be an Integer here; a null entity would throw when unboxed. A value of 1
		// shows the second tab, and any other value shows the third.
		case 768:
			Integer type = (Integer) entity;
			if (type == 1) {
				showTab(1);
			} else {
				showTab(2);
			}
			break;

		default:
			break;
		}
	}

}
