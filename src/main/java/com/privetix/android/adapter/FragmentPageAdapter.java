/*
 * Pages a list of fragments in a ViewPager. Each fragment is added to the FragmentManager the
 * first time it is shown, and its view is placed straight into the pager. The constructor makes
 * this object both the pager's adapter and its page-change listener. On selection it pauses the
 * fragment at currentPosition, resumes the new one if it is added, and forwards each event to an
 * optional PageChangeCallback.
 */
package com.privetix.android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class FragmentPageAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
	private ViewPager viewPager;
	private List<Fragment> fragments;
	private FragmentManager fragmentManager;
	private int currentPosition = 0;
	private boolean commitImmediately = true;
	private PageChangeCallback pageChangeListener;

	public FragmentPageAdapter(FragmentManager fm, ViewPager viewPager,
			List<Fragment> fragments) {
		this.fragments = fragments;
		this.fragmentManager = fm;
		this.viewPager = viewPager;
		this.viewPager.setAdapter(this);
		this.viewPager.setOnPageChangeListener(this);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// instantiateItem returns the fragment's own view as the page key, so an identity
		// comparison matches a page to its view.
		return arg0 == arg1;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Only the view is detached here. The fragment stays added, so a later instantiateItem
		// skips the transaction and just reattaches the view.
		container.removeView(fragments.get(position).getView());
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Fragment fragment = fragments.get(position);
		if (!fragment.isAdded()) {
			FragmentTransaction transcation = fragmentManager.beginTransaction();
			transcation.add(fragment,
					fragment.getClass().getName() + position);
			if (commitImmediately) {
				transcation.commitAllowingStateLoss();
			} else {
				transcation.commit();
			}
			// Commits are asynchronous, so the pending add is run now; this lets getView below
			// return the fragment's created view.
			fragmentManager.executePendingTransactions();
		}
		// A view can have only one parent, so it is added to the container only when it is not
		// already attached.
		if (fragment.getView().getParent() == null) {
			container.addView(fragment.getView());
		}
		return fragment.getView();
	}

	public void setPageChangeListener(PageChangeCallback pageChangeListener) {
		this.pageChangeListener = pageChangeListener;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		if (pageChangeListener != null) {
			pageChangeListener.onPageScrolled2(position, positionOffset,
					positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// Selecting the current page again does nothing. For example, moving from page 0 to page 2
		// pauses fragment 0, resumes fragment 2 if it is added, then stores 2.
		if (position != currentPosition) {
			fragments.get(currentPosition).onPause();
			if (fragments.get(position).isAdded()) {
				// resume
				fragments.get(position).onResume();
			}
			currentPosition = position;

			if (pageChangeListener != null) {
				pageChangeListener.onPageSelected2(position);
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (pageChangeListener != null) {
			pageChangeListener.onPageScrollStateChanged2(state);
		}
	}

	public static class PageChangeCallback {
		public void onPageScrolled2(int position, float positionOffset,
				int positionOffsetPixels) {

		}

		public void onPageSelected2(int position) {

		}

		public void onPageScrollStateChanged2(int state) {

		}

	}
}
