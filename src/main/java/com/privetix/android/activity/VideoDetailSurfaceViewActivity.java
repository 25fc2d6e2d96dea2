package com.privetix.android.activity;

import android.view.SurfaceView;
import android.view.ViewGroup;

import com.privetix.android.R;

/** The video screen for devices without TextureView: the video draws into a SurfaceView. */
public class VideoDetailSurfaceViewActivity extends VideoDetailTextureViewActivity {

	@Override
	public void attachPlayerLayout(ViewGroup container) {
		SurfaceView view = new SurfaceView(this);
		view.setId(R.id.surfaceview);
		view.getHolder().addCallback(this);
		attachSurface(container, view);
	}
}
