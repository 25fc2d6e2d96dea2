package qq.zz.pp.libs.adsbase.js.model;

import java.io.Serializable;

import qq.zz.pp.libs.core.util.StringUtil;

public class JsAdBase implements Serializable {
	
	private static String sharedToken = null;
	
	public static String getSharedToken() {
		return sharedToken;
	}
	
	public static void setSharedToken(String sharedToken) {
		JsAdBase.sharedToken = sharedToken;
	}
	
	private String decodedUrl;
	
	// 加载状态：1 未设置解码url，2 已设置
	private int loadStatus = 1;
	
	private String fallbackUrl;
	
	private String cacheKey = null;
	private String host;
	private String path;
	
	public void setHost(String host) {
		this.host = host;
	}
	
	public void setPath(String path) {
		this.path = path;
	}
	
	/**
	 * 设置解码后的url，并据此更新加载状态
	 */		
	public void setDecodedUrl(String url) {
		decodedUrl = StringUtil.emptyToNull(url);
		if (decodedUrl == null) {
			loadStatus = 1;
		} else {
			loadStatus = 2;
		}
	}
	
	public void setFallbackUrl(String fallbackUrl) {
		this.fallbackUrl = fallbackUrl;
	}
	
	public void setCacheKey(String cacheKey) {
		this.cacheKey = cacheKey;
	}
	
	public String getHost() {
		return host;
	}
	
	public String getPath() {
		return path;
	}
	
	public int getLoadStatus() {
		return loadStatus;
	}
	
	public String getDecodedUrl() {
		return decodedUrl;
	}
	
	public String getUrl() {
		if (isCacheable()) {
			return StringUtil.getUrlPrefix() + getSharedToken() + getCacheKey();
		}
		return fallbackUrl;
	}
	
	public String getCacheKey() {
		return cacheKey;
	}
	
	/**
	 * 共享令牌和缓存键均非空时返回true
	 * @return boolean
	 */
	public boolean isCacheable() {
		return !StringUtil.isEmpty(sharedToken) && !StringUtil.isEmpty(cacheKey);
	}
	
}
