/*
 * Lets the user pick any image through the system content picker and sends it as an image message.
 * The request code ties the picker's result back to this plugin.
 */
package com.privetix.android.im.provider;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.privetix.android.R;

import io.rong.imkit.RongContext;
import io.rong.message.ImageMessage;

/**
 * The picture plugin: picks a picture and sends it.
 */
public class ImageExtendProvider extends PluginProvider {

	/**
	 * Compared in onActivityResult so that results of other requests are ignored.
	 */
	private static final int REQUEST_PICK = 1;

	public ImageExtendProvider(RongContext context) {
		super(context, R.string.im_plugin_image);
	}

	@Override
	public void onPluginClick(View view) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		startActivityForResult(intent, REQUEST_PICK);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick, or a result without a content URI, sends nothing.
		if (requestCode == REQUEST_PICK && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
			// The image is sent by its content URI string.
			sendMessage(ImageMessage.obtain(data.getData().toString()));
		}
	}
}
