package qq.zz.pp.libs.adsbase.js.model;

import qq.zz.pp.libs.adsbase.ad.model.AdInfo;

public class JsAdContext {

	private boolean finished;
	private boolean enabled = true;
	private long timestamp;
	private String url;
	private String content;
	private AdInfo adInfo;
	private String callbackName;
	private String origin;
	private String sessionId;
	private int errorCode;
	private JsAdPayload payload;

	@Override
	public String toString() {
		return super.toString();
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setAdInfo(AdInfo adInfo) {
		this.adInfo = adInfo;
	}

	public void setPayload(JsAdPayload payload) {
		this.payload = payload;
	}

	public void setFinished(boolean finished) {
		this.finished = finished;
	}

	public String getContent() {
		return content;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	public void setCallbackName(String callbackName) {
		this.callbackName = callbackName;
	}

	public String getCallbackName() {
		return callbackName;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public boolean isFinished() {
		return finished;
	}

	public AdInfo getAdInfo() {
		return adInfo;
	}

	public JsAdPayload getPayload() {
		return payload;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
