/*
 * Shows a user's idols and fans on two pager pages, switched by a radio group; the pager and the
 * group report to listener objects built around this activity. The user is the intent's bid, or
 * else the signed-in user's, and the title says whether the list is the viewer's own.
 */
package com.privetix.android.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.privetix.android.R;
import com.privetix.android.adapter.FragmentPageAdapter;
import com.privetix.android.base.BaseActivity2;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.fragment.ZoneIdolAndFanFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's idols and fans (extra from_myself: the user's bid), on two pages; extra
 * relationship_type (R.id.rb_relationship_idol / rb_relationship_fans) picks the first one shown.
 */
public class ZoneRelationShipActivity extends BaseActivity2 implements View.OnClickListener {
	RadioGroup tabGroup;
	ViewPager viewPager;
	/**
	 * Page order: index 0 is the idol tab's page and index 1 the fans tab's, as changePage maps
	 * them.
	 */
	final List<Fragment> fragments = new ArrayList<Fragment>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zone_relationship);
		String bid = getIntent().getStringExtra("from_myself");
		// With no extra and nobody signed in, bid stays null and both pages get a null bid.
		if (bid == null && PrivetixApplication.userInfo != null) {
			bid = PrivetixApplication.userInfo.bid;
		}
		// self is false when nobody is signed in, so the other-user title is shown.
		boolean self = PrivetixApplication.userInfo != null && PrivetixApplication.userInfo.bid.equals(bid);
		setActionBarCustomViewSkinned(ZoneScreens.actionBar(this, this,
				getText(self ? R.string.zone_relation_mine : R.string.zone_relation_other), null));

		fragments.add(ZoneIdolAndFanFragment.newInstance(101193271, bid));
		fragments.add(ZoneIdolAndFanFragment.newInstance(101193272, bid));
		viewPager = (ViewPager) findViewById(R.id.vp_relationship);
		FragmentPageAdapter adapter = new FragmentPageAdapter(getSupportFragmentManager(), viewPager, fragments);
		adapter.setPageChangeListener(new RelationPageListener(this));
		tabGroup = (RadioGroup) findViewById(R.id.rg_relationship);
		tabGroup.setOnCheckedChangeListener(new RelationGroupCheckListener(this));
		// Any value but the fans button id, including a missing extra, opens on the idol tab. The
		// group's listener is set first, so checking this button also reaches it.
		int type = getIntent().getIntExtra("relationship_type", R.id.rb_relationship_idol);
		((RadioButton) findViewById(type == R.id.rb_relationship_fans ? R.id.rb_relationship_fans : R.id.rb_relationship_idol)).setChecked(true);
	}

	/** Shows the page of the checked tab, loading it the first time. */
	void changePage(int checkedId) {
		// The fans button maps to page 1; every other id, including a cleared group's -1, maps to
		// page 0.
		int index = checkedId == R.id.rb_relationship_fans ? 1 : 0;
		viewPager.setCurrentItem(index, false);
		((ZoneIdolAndFanFragment) fragments.get(index)).scheduleShow();
	}

	@Override
	public void onClick(View v) {
		// Reached from the action bar's back button.
		finish();
	}
}
