package qq.zz.pp.libs.adsbase.js.model;

import android.view.Gravity;

import app.ads.libs.adsbase.AdsConfigStrings;
import qq.zz.pp.libs.adsbase.js.base.render.AdRenderer;
import qq.zz.pp.libs.adsbase.request.AdRequest;

public class JsAdSlot extends JsAdBase {

	public static final String KEY = AdsConfigStrings
			.getConfigValue14();

	// 默认居中
	private int gravity = Gravity.CENTER;
	// 广告宽度
	private int width = 100;
	// 广告高度
	private int height = 0;

	// 广告名称
	private String slotName;
	// 功能标记
	private int flags = 0;
	// 广告状态
	private int state = 0;
	// 广告显示模式
	private int displayMode;

	private AdRequest request;
	private AdRenderer renderer;

	public void setState(int state) {
		this.state = state;
	}

	public void setSlotName(String slotName) {
		this.slotName = slotName;
	}

	public void setRequest(AdRequest request) {
		this.request = request;
	}

	public void setRenderer(AdRenderer renderer) {
		this.renderer = renderer;
	}

	// 状态1到4均视为活动状态
	public boolean isActive() {
		return (state == 2) || (state == 1)
				|| (state == 4) || (state == 3);
	}

	public String getSlotName() {
		return slotName;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	public int getState() {
		return state;
	}

	public void setDisplayMode(int displayMode) {
		this.displayMode = displayMode;
	}

	public int getFlags() {
		return flags;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int getGravity() {
		return gravity;
	}

	public AdRenderer getRenderer() {
		return renderer;
	}

	public int getDisplayMode() {
		return displayMode;
	}

	public AdRequest getRequest() {
		return request;
	}

	public JsAdSlot(int height, int width) {
		super();

		this.height = height;
		this.width = width;
	}

}
