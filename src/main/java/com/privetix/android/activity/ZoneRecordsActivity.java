package com.privetix.android.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.privetix.android.R;
import com.privetix.android.adapter.FragmentPageAdapter;
import com.privetix.android.base.BaseActivity2;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.fragment.ZoneRecordFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's records of one kind (gifts, rewards): those received and those sent, on
 * two pages.
 */
abstract class ZoneRecordsActivity extends BaseActivity2 implements View.OnClickListener {
	ViewPager viewPager;
	final List<Fragment> fragments = new ArrayList<Fragment>();

	/** Shows the records of kind under title; the pager and the radio group report to the given listeners. */
	void showRecords(int title, String kind, FragmentPageAdapter.PageChangeCallback pageListener,
			RadioGroup.OnCheckedChangeListener checkedListener) {
		setContentView(R.layout.activity_zone_records);
		setActionBarCustomViewSkinned(ZoneScreens.actionBar(this, this, getText(title), null));
		if (PrivetixApplication.userInfo == null) {
			finish();
			return;
		}
		String bid = PrivetixApplication.userInfo.bid;
		fragments.add(ZoneRecordFragment.newInstance(kind, 0, bid));
		fragments.add(ZoneRecordFragment.newInstance(kind, 1, bid));
		viewPager = (ViewPager) findViewById(R.id.vp_records);
		FragmentPageAdapter adapter = new FragmentPageAdapter(getSupportFragmentManager(), viewPager, fragments);
		adapter.setPageChangeListener(pageListener);
		RadioGroup group = (RadioGroup) findViewById(R.id.rg_records);
		group.setOnCheckedChangeListener(checkedListener);
		((RadioButton) findViewById(R.id.rb_records_received)).setChecked(true);
	}

	/** The page of the checked radio button: sent, or received. */
	void showPage(int checkedId) {
		viewPager.setCurrentItem(checkedId == R.id.rb_records_sent ? 1 : 0, false);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
