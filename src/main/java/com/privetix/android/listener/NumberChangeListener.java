package com.privetix.android.listener;

/** Told each value a NumberRollAnimator shows, and once more when it has finished. */
public interface NumberChangeListener {
	void onNumberChange(String value, boolean isFinish);
}
