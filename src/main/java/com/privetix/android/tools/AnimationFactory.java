package com.privetix.android.tools;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/** Builds the scale animation the parameters describe, for the given view; null without a view. */
public class AnimationFactory {

	public static Animation create(View view, AnimationParams params) {
		if (view == null) {
			return null;
		}
		float end = Math.max(0f, params.from + params.direction * (params.to - params.from));
		ScaleAnimation animation = new ScaleAnimation(params.from, end, params.from, end,
				Animation.RELATIVE_TO_SELF, params.pivotX, Animation.RELATIVE_TO_SELF, params.pivotY);
		animation.setDuration(params.duration);
		return animation;
	}
}
