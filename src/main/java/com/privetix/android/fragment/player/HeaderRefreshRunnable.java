package com.privetix.android.fragment.player;

/** After a new asset is bound: the list goes back to its top and its comments load afresh. */
class HeaderRefreshRunnable implements Runnable {

	final PlayerAuthorTabFragment fragment;

	private HeaderRefreshRunnable(PlayerAuthorTabFragment fragment) {
		this.fragment = fragment;
	}

	static Runnable create(PlayerAuthorTabFragment fragment) {
		return new HeaderRefreshRunnable(fragment);
	}

	@Override
	public void run() {
		if (fragment.getActivity() == null) {
			return;
		}
		fragment.requestedPages[0] = false;
		fragment.requestedPages[1] = false;
		fragment.scrollToTop();
	}
}
