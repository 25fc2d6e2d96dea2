package com.privetix.android.tools;

/**
 * A scale animation: from one scale by the step to (to - from) times the direction (1 grows, -1
 * shrinks by the same step), over the duration, around the pivot (fractions of the view's size).
 */
public class AnimationParams {
	final float from;
	final float to;
	final long duration;
	float pivotX = 0.5f;
	float pivotY = 0.5f;
	float direction = 1f;

	public AnimationParams(float from, float to, long duration) {
		this.from = from;
		this.to = to;
		this.duration = duration;
	}

	public AnimationParams pivotX(float pivotX) {
		this.pivotX = pivotX;
		return this;
	}

	public AnimationParams pivotY(float pivotY) {
		this.pivotY = pivotY;
		return this;
	}

	public AnimationParams direction(float direction) {
		this.direction = direction;
		return this;
	}
}
