package com.privetix.android.activity;

import android.os.Bundle;

import com.privetix.android.R;

/**
 * The signed-in user's gifts: those received and those sent, on two pages.
 */
public class ZoneGiftActivity extends ZoneRecordsActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showRecords(R.string.zone_gift_title, "gift", new ZoneGiftItemCallback(this), new ZoneGiftCheckedListener(this));
	}

	void selectTab(int checkedId) {
		showPage(checkedId);
	}
}
