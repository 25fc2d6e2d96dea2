package com.privetix.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A filled dot in one colour (e.g. the offline state of a video: green done, orange failed). */
public class CircularPoint extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CircularPoint(Context context) {
		this(context, null);
	}

	public CircularPoint(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(0xFF09C700);
	}

	public void setColor(int color) {
		paint.setColor(color);
		invalidate();
	}

	public int getColor() {
		return paint.getColor();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float r = Math.min(getWidth(), getHeight()) / 2f;
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
	}
}
