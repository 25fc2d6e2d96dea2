package qq.zz.pp.libs.adsbase.js.model;

import android.content.Context;

import qq.zz.pp.libs.core.display.ScreenInfo;

/**
 * computeWidth，computeHeight根据屏幕宽高和比例计算广告尺寸
 */
public class JsAdSizedSlot extends JsAdSlot {

	private int minHeight = -9999;
	private int fallbackWidth = 0;
	private int minWidth = -9999;
	private int fallbackHeight = 0;
	private double widthRatio = 0f;
	private double heightRatio = 0f;
	private boolean fixed = false;

	public JsAdSizedSlot(int height, int width) {
		super(height, width);
	}

	public int computeWidth(Context context) {
		int width = 0;
		try {
			ScreenInfo screenSize = ScreenInfo.get(context);
			if (heightRatio > 0f && widthRatio > 0f) {
				width = (int) (screenSize.getWidth() * widthRatio);
			} else {
				if (screenSize.getWidth() > screenSize.getHeight()) {
					width = fallbackHeight;
				} else {
					width = fallbackWidth;
				}
			}
		} catch (Throwable th) {
		}
		return width;
	}

	public void setWidthRatio(double widthRatio) {
		if (widthRatio < 0f) {
			widthRatio = 0f;
		}
		if (widthRatio > 1f) {
			widthRatio = 1f;
		}
		this.widthRatio = widthRatio;
	}

	public void setFixed(boolean fixed) {
		this.fixed = fixed;
	}

	public int computeHeight(Context context) {
		int height = 0;
		try {
			ScreenInfo screenSize = ScreenInfo.get(context);
			if (heightRatio > 0f && widthRatio > 0f) {
				height = (int) (screenSize.getHeight() * heightRatio);
			} else {
				if (screenSize.getWidth() > screenSize.getHeight()) {
					height = fallbackWidth;
				} else {
					height = fallbackHeight;
				}
			}
		} catch (Throwable th) {
		}
		return height;
	}

	public void setHeightRatio(double heightRatio) {
		if (heightRatio < 0f) {
			heightRatio = 0f;
		}
		if (heightRatio > 1f) {
			heightRatio = 1f;
		}
		this.heightRatio = heightRatio;
	}

	public void setMinWidth(int minWidth) {
		this.minWidth = minWidth;
	}

	public void setMinHeight(int minHeight) {
		this.minHeight = minHeight;
	}

	public void setFallbackWidth(int fallbackWidth) {
		this.fallbackWidth = fallbackWidth;
	}

	public void setFallbackHeight(int fallbackHeight) {
		this.fallbackHeight = fallbackHeight;
	}

	public int getMinWidth() {
		return minWidth;
	}

	public int getMinHeight() {
		return minHeight;
	}

	public int getFallbackWidth() {
		return fallbackWidth;
	}

	public int getFallbackHeight() {
		return fallbackHeight;
	}

	public boolean isFixed() {
		return fixed;
	}

	public double getWidthRatio() {
		return widthRatio;
	}

	public double getHeightRatio() {
		return heightRatio;
	}

}
