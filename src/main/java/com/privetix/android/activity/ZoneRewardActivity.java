package com.privetix.android.activity;

import android.os.Bundle;

import com.privetix.android.R;

/**
 * The signed-in user's rewards: those received and those sent, on two pages.
 */
public class ZoneRewardActivity extends ZoneRecordsActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showRecords(R.string.zone_reward_title, "reward", new RewardPageListener(this), new RewardGroupCheckListener(this));
	}

	void changePage(int checkedId) {
		showPage(checkedId);
	}
}
