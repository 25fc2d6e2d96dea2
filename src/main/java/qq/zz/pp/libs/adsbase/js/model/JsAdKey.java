package qq.zz.pp.libs.adsbase.js.model;

import app.ads.libs.adsbase.AdsConfigStrings;
import qq.zz.pp.libs.core.crypto.DigestUtil;
import qq.zz.pp.libs.core.util.StringUtil;

public class JsAdKey {

	private int hash;
	private String prefix;
	private String slotId;
	private String extraId;
	private boolean valid = false;
	
	public JsAdKey(String slotId, String extraId) {
		setSlotId(slotId);
		setExtraId(extraId);
		
		computeHash();
	}
	
	public JsAdKey(String prefix, String slotId, String extraId) {
		this.prefix = prefix;

		setSlotId(slotId);
		setExtraId(extraId);
		
		computeHash();
	}
	
	private void setSlotId(String slotId) {
		this.slotId = StringUtil.emptyToNull(slotId);
	}
	
	private void setExtraId(String extraId) {
		this.extraId = StringUtil.emptyToNull(extraId);
	}
	
	private void computeHash() {
		String s = AdsConfigStrings
				.getConfigValue99();
		if (slotId != null) {
			s += slotId;
		}
		if (extraId != null) {
			s += extraId;
		}
		hash = DigestUtil.digest(s).hashCode();
		valid = (slotId != null && extraId != null);
	}

	public String getSlotId() {
		return slotId;
	}
	
	public String getPrefix() {
		return prefix;
	}
	
	public String getExtraId() {
		return extraId;
	}
	
	public boolean isValid() {
		return valid;
	}
	
	public boolean equals(Object obj) {
		boolean b = false;
		if (obj != null) {
			if (obj == this) {
				b = true;
			} else if (obj instanceof JsAdKey) {
				try {
					b = (((JsAdKey)obj).hash == hash);
				} catch (Throwable th) {
					b = super.equals(obj);
				}
			}
		}
		return b;
	}
	
	public int hashCode() {
		return hash;
	}

}
