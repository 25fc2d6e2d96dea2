package com.privetix.android.fragment.player;

import com.privetix.android.adapter.CommentAdapter;

/** A tap on a commenter's picture or name opens the commenter's zone. */
class CommentAdapterCallback implements CommentAdapter.Callback {

	final PlayerAuthorTabFragment fragment;

	CommentAdapterCallback(PlayerAuthorTabFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onUserClick(String bid) {
		fragment.onAvatarClick(bid);
	}
}
