/*
 * Holds one exchange record as thirteen string fields, filled either positionally by the full
 * constructor or from a JSON object whose keys match the field names one to one. Every value stays
 * a string, so prices, statuses and dates are never parsed or checked here; callers convert them
 * as needed. The getters and setters read and write each field with no validation, and toString
 * prints all thirteen fields in declaration order.
 */
package com.privetix.android.lib.mvp.entity;

import org.json.JSONObject;

public class ExchangeItemInfo {

    /**
     * Each field mirrors the JSON key of the same name read below; key_num and key_pass keep the
     * underscore form of those keys, so the mapping stays one to one.
     */
    private String id;
    private String productId;
    private String productName;
    private String category;
    private String useUrl;
    private String price;
    private String pointName;
    private String pic;
    private String status;
    private String key_num;
    private String key_pass;
    private String date;
    private String express;

    /**
     * Arguments are assigned in field declaration order. All thirteen are strings, so the compiler
     * cannot catch two swapped arguments; callers must keep this exact order.
     */
    public ExchangeItemInfo(String id, String productId, String productName,
                            String category, String useUrl, String price, String pointName,
                            String pic, String status, String key_num, String key_pass, String date,
                            String express) {
        super();
        this.id = id;
        this.productId = productId;
        this.productName = productName;
        this.category = category;
        this.useUrl = useUrl;
        this.price = price;
        this.pointName = pointName;
        this.pic = pic;
        this.status = status;
        this.key_num = key_num;
        this.key_pass = key_pass;
        this.date = date;
        this.express = express;
    }

    /**
     * Each field is read with optString, so an absent key yields an empty string instead of null,
     * and a number is stored as its text: for example, a price of 100 becomes "100". A null json
     * makes the first call throw, the empty catch swallows it, and every field stays null.
     */
    public ExchangeItemInfo(JSONObject json) {
        try {
            id = json.optString("id");
            productId = json.optString("productId");
            productName = json.optString("productName");
            category = json.optString("category");
            useUrl = json.optString("useUrl");
            price = json.optString("price");
            pointName = json.optString("pointName");
            pic = json.optString("pic");
            status = json.optString("status");
            key_num = json.optString("key_num");
            key_pass = json.optString("key_pass");
            date = json.optString("date");
            express = json.optString("express");
        } catch (Exception e) {
        }

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getUseUrl() {
        return useUrl;
    }

    public void setUseUrl(String useUrl) {
        this.useUrl = useUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getKey_num() {
        return key_num;
    }

    public void setKey_num(String key_num) {
        this.key_num = key_num;
    }

    public String getKey_pass() {
        return key_pass;
    }

    public void setKey_pass(String key_pass) {
        this.key_pass = key_pass;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getExpress() {
        return express;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    /**
     * Lists all thirteen fields, including key_num and key_pass, so any log of this string carries
     * both values.
     */
    @Override
    public String toString() {
        return "ExchangeItemInfo [id=" + id + ", productId=" + productId
                + ", productName=" + productName + ", category=" + category
                + ", useUrl=" + useUrl + ", price=" + price + ", pointName="
                + pointName + ", pic=" + pic + ", status=" + status
                + ", key_num=" + key_num + ", key_pass=" + key_pass + ", date="
                + date + ", express=" + express + "]";
    }

}
