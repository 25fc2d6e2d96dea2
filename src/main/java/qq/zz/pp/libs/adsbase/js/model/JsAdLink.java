package qq.zz.pp.libs.adsbase.js.model;

import qq.zz.pp.libs.core.util.StringUtil;

public class JsAdLink {

	private String title;
	private String iconUrl;
	private String description;
	private String targetUrl;
	private String deepLink;
	private String sourceName;
	private String label = "网页快捷方式";

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		try {
			label = StringUtil.emptyToNull(label);
			if (label == null)
				return;
		} catch (Throwable th) {
		}
		this.label = label;

	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = StringUtil.emptyToNull(title);
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = StringUtil.emptyToNull(iconUrl);
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = StringUtil.emptyToNull(description);
	}

	public String getTargetUrl() {
		return targetUrl;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = StringUtil.emptyToNull(targetUrl);
	}

	public String getDeepLink() {
		return deepLink;
	}

	public void setDeepLink(String deepLink) {
		this.deepLink = StringUtil.emptyToNull(deepLink);
	}

	public String getSourceName() {
		return sourceName;
	}

	public void setSourceName(String sourceName) {
		this.sourceName = StringUtil.emptyToNull(sourceName);
	}

	public boolean hasTitle() {
		return title != null && title.length() > 0;
	}

}
