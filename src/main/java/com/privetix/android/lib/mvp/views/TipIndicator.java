/*
 * Draws a filled shape in one colour: the path given to setPath, or a fixed upward triangle when
 * none is set.
 */
package com.privetix.android.lib.mvp.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class TipIndicator extends View {

	Path p;
	/**
	 * ARGB value; by default translucent black with alpha 0xa0.
	 */
	int color = 0xa0000000;

	public TipIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public TipIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TipIndicator(Context context) {
		super(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(getColor());
		paint.setStyle(Paint.Style.FILL);

		// The default triangle is in pixels: apex at (45, 0) and base from (0, 45) to (90, 45). It
		// is 90 wide and 45 tall whatever the view's size.
		if (p == null) {
			// 默认绘制一个向上的三角形
			Path path = new Path();
			path.moveTo(45, 0);
			path.lineTo(0, 45);
			path.lineTo(90, 45);
			path.close();
			canvas.drawPath(path, paint);
		} else {
			canvas.drawPath(p, paint);
		}

	}

	public void setPath(Path path) {
		p = path;
		// Forces a redraw. setColor does not, so a new colour appears at the next draw.
		invalidate();
	}

	public void setColor(int color) {
		this.color = color;
	}

	public int getColor() {
		return this.color;
	}

}
