/*
 * Receives the video's interaction data. It decodes the body as UTF-8 and hands the text to the
 * fragment's parseCommentInfo, together with the asset id given at creation.
 */
package com.privetix.android.fragment.player;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/** The video's interaction data (fans, plays, flowers, rewards, gifts, shares, broadcasts). */
class InteractionDataCallback extends AsyncHttpResponseHandler {

	final PlayerAuthorTabFragment fragment;
	final String assetId;

	InteractionDataCallback(PlayerAuthorTabFragment fragment, String assetId) {
		this.fragment = fragment;
		this.assetId = assetId;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] body) {
		// A reply after the fragment left its activity is dropped.
		if (fragment.getActivity() == null) {
			return;
		}
		try {
			// An exception thrown while decoding or parsing shows the same error hint as a failed
			// request.
			fragment.parseCommentInfo(new String(body, "UTF-8"), assetId);
		} catch (Exception e) {
			e.printStackTrace();
			fragment.showErrorHint();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
		if (fragment.getActivity() != null) {
			fragment.showErrorHint();
		}
	}
}
