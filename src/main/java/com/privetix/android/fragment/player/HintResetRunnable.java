package com.privetix.android.fragment.player;

/** After the reply target was set: the comment count label follows the new hint. */
class HintResetRunnable implements Runnable {

	final PlayerAuthorTabFragment fragment;

	HintResetRunnable(PlayerAuthorTabFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment.getActivity() != null && PlayerDataManager.getInstance().getKeyBoardBar() != null) {
			fragment.updateCommentCountView();
		}
	}
}
