/*
 * Shows a promotion screen for a separate app: a two-color description line, a button that
 * launches the app when its package is installed or downloads it otherwise, and an image pushed
 * down by a share of the usable screen height. Setup runs once in onCreate; onResume clears the
 * parent's action bar each time the screen returns.
 */
package com.privetix.android.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.base.BaseActivity;
import com.privetix.android.tools.AppDownloader;
import com.privetix.android.tools.AppUtils;
import com.privetix.android.tools.DensityUtils;

public class DynamicNewShowActivity extends BaseActivity implements View.OnClickListener{
	
	private ImageView imageView;
	private TextView line1View;
	private TextView line2View;
	private TextView downloadButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_dynamic_show);
		initViews();
		setupDescription();
		setupDownloadButton();
		applyTopMargin();
	}
	
	private void initViews() {
		imageView = (ImageView) findViewById(R.id.iv_pic);
		line1View = (TextView) findViewById(R.id.tv_line1);
		line2View = (TextView) findViewById(R.id.tv_line2);
		downloadButton = (TextView) findViewById(R.id.tv_download);
	}
	
	private void setupDescription() {
		String line1 = "拍大师移动版, 边玩手游边录视频,";
		
		SpannableStringBuilder builder = new SpannableStringBuilder(line1);
		
		ForegroundColorSpan highlightSpan = new ForegroundColorSpan(0xFFFF621D);
		// The first six characters take the first color and the rest of the line the second;
		// INCLUSIVE_EXCLUSIVE makes text inserted at a span's start take that span's color.
		builder.setSpan(highlightSpan, 0, "拍大师移动版".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		
		ForegroundColorSpan tuneSpan = new ForegroundColorSpan(0xFF323232);
		builder.setSpan(tuneSpan, "拍大师移动版".length(), line1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		
		line1View.setText(builder);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		hideActionBar();
	}
	
	private void setupDownloadButton() {
		// Install state is read once in onCreate, so the label does not change if the app is
		// installed while this screen stays open.
		boolean paidashiInstalled = AppDownloader.isAppInstalled(this,
				"com.privetix.paidashi");
		downloadButton.setOnClickListener(this);
		if (paidashiInstalled) {
			downloadButton.setText(getString(R.string.show_activity_start_paidashi));
		} else {
			downloadButton.setText(getString(R.string.show_activity_download_btn_text));
		}
	}
	
	/**
	 * Requires this activity to be hosted inside MainActivity, since getParent is cast without a
	 * check.
	 */
	private void hideActionBar() {
		((MainActivity)this.getParent()).setActionBarView(null);
	}
	
	private void applyTopMargin() {
		int width = PrivetixApplication.screenWidth < PrivetixApplication.screenHeight ? PrivetixApplication.screenWidth : PrivetixApplication.screenHeight;
		// height is the longer screen side, so the margin is the same in either orientation.
		int height = PrivetixApplication.screenWidth > PrivetixApplication.screenHeight ? PrivetixApplication.screenWidth : PrivetixApplication.screenHeight;
		
		float marginTopPercent_full = 0;
		// A longer side of 1280 or more gives 18%, 855 to 1279 gives 15%, and 854 or less gives
		// 12%.
		if (height < 1280) {
			if (height > 854) 
				marginTopPercent_full = 0.15f;
			else
				marginTopPercent_full = 0.12f;
		} else {
			marginTopPercent_full = 0.18f;
		}
		
		int actionBarHeight = DensityUtils.dpToPx(this, 45.0F);
		int statusBarHeight = AppUtils.getStatusBarHeight(this);
		int navBarHeight = AppUtils.getNavigationBarHeight(this);
		// The share applies to the height left after the navigation bar, status bar and 45dp
		// action bar. Example: 1280 px with bars totalling 234 px gives (1280 - 234) * 0.18 =
		// 188.28, truncated to 188.
		int visibilityHeight = (int) ((height - navBarHeight - statusBarHeight - actionBarHeight) * marginTopPercent_full);
		
		((RelativeLayout.LayoutParams)imageView.getLayoutParams()).topMargin = visibilityHeight;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_download:
			// The same package string is used for launch and install; the download is saved under
			// the given file name, and the flags are passed as they stand.
			AppDownloader.launchOrDownload(this,
					"com.privetix.paidashi", "com.privetix.paidashi",
					"http://update.gamedl.example/apps/recorder/android/version/recorder.apk", 
					"拍大师.apk", true, true, true, false, "", ""
					);
			break;

		default:
			break;
		}
	}
}
