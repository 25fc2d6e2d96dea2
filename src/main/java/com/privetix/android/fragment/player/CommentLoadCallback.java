/*
 * Handles one page of a video's comments for the author tab. A reply with code 0 is parsed into a
 * page: page 1 replaces the tab's list, and later pages are appended. A bad code, a parse error or
 * a failed request shows the tab's error hint. A failed request also clears that page's requested
 * flag.
 */
package com.privetix.android.fragment.player;

import com.privetix.android.entity.CommentInfo;
import com.privetix.android.http.CommentLoader;

import org.apache.http.Header;
import org.json.JSONObject;

import java.util.List;

/** A page of comments: the first page replaces the list, later pages are added below. */
class CommentLoadCallback implements CommentLoader.CommentLoadListener {

	final PlayerAuthorTabFragment fragment;

	CommentLoadCallback(PlayerAuthorTabFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String response) {
		// A reply can arrive after the fragment has left its activity; nothing is touched then.
		if (fragment.getActivity() == null) {
			return;
		}
		CommentLoader loader = fragment.commentLoader;
		try {
			JSONObject json = new JSONObject(response);
			// A missing code counts as -1, so a reply without one is an error like any non-zero
			// code.
			if (json.optInt("code", -1) != 0) {
				fragment.showErrorHint();
				return;
			}
			List<CommentInfo> page = fragment.parseComments(json.optJSONArray("data"));
			// The loader's page is the page of its last request, so request() always lands here as
			// 1 and clears the old list first.
			if (loader.getPage() == 1) {
				fragment.dataList.clear();
			}
			fragment.dataList.addAll(page);
			// comments holds only the page just received, while dataList holds every page so far.
			fragment.comments = page;
			fragment.pageNo = loader.getPage();
			fragment.onDataLoaded(response, loader.getPage());
		} catch (Exception e) {
			e.printStackTrace();
			fragment.showErrorHint();
		}
	}

	@Override
	public void onFailure(Throwable error, String response) {
		if (fragment.getActivity() != null) {
			// Slot 0 is the first page and slot 1 covers every later page, so a failed page 3
			// resets slot 1.
			fragment.requestedPages[fragment.commentLoader.getPage() == 1 ? 0 : 1] = false;
			fragment.showErrorHint();
		}
	}
}
