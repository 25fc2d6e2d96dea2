package qq.zz.pp.libs.adsbase.js.model;

import org.json.JSONObject;

import qq.zz.pp.libs.core.util.JsonUtil;
import qq.zz.pp.libs.core.util.StringUtil;

/**
 * 可被序列化为json字符串，并可从该字符串恢复。
 */
public class JsAdPayload {

	private String bidToken;
	private String posId;
	private String creativeId;
	private JSONObject extra;
	private String landingUrl;

	@Override
	public String toString() {
		return super.toString();
	}

	public JSONObject getExtra() {
		return extra;
	}

	public void setExtra(JSONObject extra) {
		this.extra = extra;
	}

	public void setPosId(String posId) {
		this.posId = StringUtil.emptyToNull(posId);
	}

	public void setAdType(int adType) {
		this.adType = adType;
	}

	public String getPosId() {
		return posId;
	}

	public void setCreativeId(String creativeId) {
		this.creativeId = StringUtil.emptyToNull(creativeId);
	}

	public String getExtraValue(int strIndex) {
		try {
			if (extra != null) {
				return JsonUtil.getString(extra, String.valueOf(strIndex), "");
			}
		} catch (Exception e) {
			return null;
		}
		return null;
	}

	public void setBidToken(String bidToken) {
		this.bidToken = StringUtil.emptyToNull(bidToken);
	}

	public String getCreativeId() {
		return creativeId;
	}

	public void setLandingUrl(String landingUrl) {
		this.landingUrl = StringUtil.emptyToNull(landingUrl);
	}

	public String getBidToken() {
		return bidToken;
	}

	// 这里比较特殊，默认返回一个str
	public String getLandingUrl() {
		if (StringUtil.isEmpty(this.landingUrl)) {
			return "";
		}
		return this.landingUrl;
	}

	public void parse(String payload) {
		try {
			JSONObject jsonPayload = new JSONObject(payload);
			landingUrl = jsonPayload.optString("a", null);
			bidToken = jsonPayload.optString("b", null);
			posId = jsonPayload.optString("c", null);
			creativeId = jsonPayload.optString("d", null);
			adType = jsonPayload.getInt("e");
			extra = jsonPayload.has("f") ? JsonUtil.parse(jsonPayload.getString("f")) : null;
		} catch (Throwable th) {
		}
	}

	public int getAdType() {
		return adType;
	}

	public boolean isValid() {
		return posId != null && bidToken != null && creativeId != null;
	}

	public String toJsonString() {
		String str = null;
		try {
			JSONObject jsonPayload = new JSONObject();
			jsonPayload.put("a", landingUrl);
			jsonPayload.put("b", bidToken);
			jsonPayload.put("c", posId);
			jsonPayload.put("d", creativeId);
			jsonPayload.put("e", adType);
			// 扩展字典以字符串形式保存
			if (extra != null) {
				jsonPayload.put("f", extra.toString());
			}
			str = jsonPayload.toString();
		} catch (Throwable th) {
			th.printStackTrace();
		}
		return str;
	}

	private int adType;

}
