/*
 * Hosts a WebPageFragment that loads a fixed mobile page, under a custom action bar whose back
 * button finishes the activity and whose search button calls PrivetixApplication.openSearch.
 * onCreate sets the layout before adding the fragment, because the replace targets the rl_root
 * view inside that layout. On destroy, PrivetixHttp.cancelRequests is called with this activity
 * before the superclass teardown.
 */
package com.privetix.android.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.base.BaseActivity2;
import com.privetix.android.http.PrivetixHttp;
import com.privetix.android.tools.Logger2;
import com.privetix.app.view.fragment.WebPageFragment;

public class PCPrivetixActivity extends BaseActivity2 implements View.OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pc_privetix);
		
		initActionBar();
		initFragment();
	}
	
	private void initActionBar() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View actionBarCustomView = inflater.inflate(R.layout.actionbar_customview_pc, null);
		TextView title = (TextView)actionBarCustomView.findViewById(R.id.tv_title);
		actionBarCustomView.findViewById(R.id.ibtn_back).setOnClickListener(this);
		actionBarCustomView.findViewById(R.id.ibtn_search).setOnClickListener(this);
		title.setText(getString(R.string.pc_privetix_activity_actionbar_title));
		this.setActionBarCustomViewSkinned(actionBarCustomView);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Logger2.log("PCPrivetixActivity", "onResume");
	}

	@Override
	protected void onPause() {
		super.onPause();
		Logger2.log("PCPrivetixActivity", "onPause");
	}
	
	@Override
	protected void onDestroy() {
		Logger2.log("PCPrivetixActivity", "onDestroy");
		PrivetixHttp.cancelRequests(this, true);
		super.onDestroy();
	}

	/**
	 * 初始化fragment
	 */
	private void initFragment() {
		Bundle bundle = new Bundle();
		// The start address is passed to newInstance in the arguments bundle under the key
		// "baseUrl".
		bundle.putString("baseUrl", "http://m.videoportal.example/mobile/index_action-indexApp_from-android.html");
		WebPageFragment fragment = WebPageFragment.newInstance(bundle);
		// Replace, rather than add, leaves only this fragment in rl_root, and it is tagged
		// "PCPrivetixFragment".
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.rl_root, fragment, "PCPrivetixFragment").commit();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ibtn_back:
			finish();
			break;
			
		case R.id.ibtn_search:
			PrivetixApplication.openSearch(this);
			break;

		default:
			break;
		}
	}
}
