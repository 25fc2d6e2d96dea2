/*
 * A plain holder of one menu entry's label, drawable resource id and red-marker flag, filled
 * through its setters and read back through its getters, with no checks.
 */
package com.privetix.android.entity;

/** An entry of the video screen's "more" menu. */
public class VideoDetailMenuItem {
	private String name;
	private int resId;
	private boolean showRedIcon;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getResId() {
		return resId;
	}

	public void setResId(int resId) {
		this.resId = resId;
	}

	public boolean isShowRedIcon() {
		return showRedIcon;
	}

	public void setShowRedIcon(boolean showRedIcon) {
		this.showRedIcon = showRedIcon;
	}
}
