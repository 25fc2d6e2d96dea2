package com.privetix.android.activity;

import android.os.Bundle;

import com.privetix.android.R;
import com.privetix.android.base.BaseActivity2;

/** Shown instead of a video that is not public (or no longer exists); back closes it. */
public class VideoNotPublicActivity extends BaseActivity2 {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_not_public);
		findViewById(R.id.rel_back).setOnClickListener(new BackClickListener(this));
	}
}
