/*
 * Click listener for a row's download action. It first reports the click through the owning
 * adapter's trackEvent, then passes the play entity's download fields to AppDownloader.download
 * with the owner's context.
 */
package com.privetix.android.adapter;

import android.view.View;

import com.privetix.android.entity.DynamicShouyouPlay;
import com.privetix.android.tools.AppDownloader;

/**
 * Download the referred Apk
 * */
class ApkDownloadClick implements View.OnClickListener {
	final DynamicBaseTabAdapter owner;
	final DynamicShouyouPlay play;

	ApkDownloadClick(DynamicBaseTabAdapter owner, DynamicShouyouPlay play) {
		super();
		this.owner = owner;
		this.play = play;
	}

	@Override
	public void onClick(View v) {
		owner.trackEvent("");
		// Concatenating getAppId() with an empty string passes the id in its string form.
		AppDownloader.download(owner.context,
				play.getIsYyb(), play.getGame(), play.getApkUrl(),
				play.getAppId() + "", play.getVersionCode(),
				play.getPackageName(), play.getDownloadUrl(),
				play.getDownloadType(), "", play.getSize(), "");

	}

}
