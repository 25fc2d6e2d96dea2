/*
 * Holds a recommended product with an id, name, price, picture and link, built from explicit
 * values or from JSON.
 */
package com.privetix.android.lib.mvp.entity;

import org.json.JSONObject;

public class RecommendProductInfo {
	
	private String productId;
	private String productName;
	private String price;
	private String pic;
	private String productUrl;

	public RecommendProductInfo(String productId, String productName, String price,
			String pic, String productUrl) {
		this.productId = productId;
		this.productName = productName;
		this.price = price;
		this.pic = pic;
		this.productUrl = productUrl;
	}

	/**
	 * One try covers all five reads in this order, so a missing key stops every later assignment.
	 * For example, without price, pic and productUrl stay null while productId and productName
	 * keep their values.
	 */
	public RecommendProductInfo(JSONObject json) {
		try {
			productId = (json.getString("productId") == null ? "-1" : json.getString("productId"));
			productName = (json.getString("productName") == null ? "" : json.getString("productName"));
			price = (json.getString("price") == null ? "-1" : json.getString("price"));
			pic = (json.getString("pic") == null ? "" : json.getString("pic"));
			productUrl = (json.getString("productUrl") == null ? "-1" : json.getString("productUrl"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	/**
	 * The accessor names use a lowercase p before productUrl; callers must use these exact names.
	 */
	public String getproductUrl() {
		return productUrl;
	}

	public void setproductUrl(String productUrl) {
		this.productUrl = productUrl;
	}

	/**
	 * The printed label reads RecommendImgAdInfo, not this class name, so log searches must look
	 * for that text.
	 */
	@Override
	public String toString() {
		return "RecommendImgAdInfo [productId=" + productId + ", productName="
				+ productName + ", price=" + price + ", pic=" + pic + ", productUrl="
				+ productUrl + "]";
	}
}
