/*
 * Parses the server's reply to an exchange request into flat public string fields. code and msg
 * come from the top level, the product details from the nested data object, and the issued key
 * details from the nested key object. getCodeTip turns the code into a user-facing message, and
 * the Parcelable methods let the parsed result pass between Android components. The parcel writer
 * and the Parcel constructor must keep the same field order.
 */
package com.privetix.android.lib.mvp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class ExchangeReturnedData implements Parcelable {

    /**
     * {"code":"","msg":"","data":{"product":"","paidanCount":"","category":"","useUrl":""},"key":{"id":"","key_num":"","key_pass":"","orderId":"","bid":""}}
     */
    public String code; // 0成功，-1失败
    public String msg;
    public String product;
    /**
     * Filled from the paidanCount key of data, not from a key called name.
     */
    public String name;
    public String category;
    public String useUrl;
    public String id;
    public String key_num;
    public String key_pass;
    public String orderId;
    public String bid;

    public ExchangeReturnedData(JSONObject json) {
        code = json.optString("code");
        msg = json.optString("msg");

        // When data or key is absent or is not an object, optJSONObject returns null and the
        // matching fields stay null rather than empty. optString turns missing keys into empty
        // strings only inside an object that is present.
        JSONObject jData = json.optJSONObject("data");
        if (jData != null) {
            product = jData.optString("product");
            name = jData.optString("paidanCount");
            category = jData.optString("category");
            useUrl = jData.optString("useUrl");
        }

        JSONObject jKey = json.optJSONObject("key");
        if (jKey != null) {
            id = jKey.optString("id");
            key_num = jKey.optString("key_num");
            key_pass = jKey.optString("key_pass");
            orderId = jKey.optString("orderId");
            bid = jKey.optString("bid");
        }
    }

    /**
     * The constant sits on the left of each equals call, so a null code does not throw and falls
     * through to the unknown-error text. For example, "25009" yields the out-of-stock message and
     * "42" yields the unknown-error one.
     */
    public String getCodeTip() {
        String tipStr = "未知错误！";
        if ("0".equals(code)) {
            tipStr = "兑换成功！";
        } else if ("-1".equals(code)) {
            tipStr = "兑换失败！";
        } else if ("27".equals(code)) {
            tipStr = "未登录！";
        } else if ("25005".equals(code)) {
            tipStr = "商品不存在或已下架！";
        } else if ("25007".equals(code)) {
            tipStr = "该商品未绑定兑换码！";
        } else if ("25009".equals(code)) {
            tipStr = "库存不足！";
        } else if ("25100".equals(code)) {
            tipStr = "兑换码已被兑换完了！";
        } else if ("25101".equals(code)) {
            tipStr = "兑换码不存在！";
        }

        return tipStr;
    }

    /* Begin: analylize with parcel */

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the eleven fields in a fixed order that the Parcel constructor below reads back one
     * for one. A new field must go at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel out, int arg1) {
        out.writeString(code);
        out.writeString(msg);
        out.writeString(product);
        out.writeString(name);
        out.writeString(category);
        out.writeString(useUrl);

        out.writeString(id);
        out.writeString(key_num);
        out.writeString(key_pass);
        out.writeString(orderId);
        out.writeString(bid);

    }

    public static final Parcelable.Creator<ExchangeReturnedData> CREATOR = new Parcelable.Creator<ExchangeReturnedData>() {
        public ExchangeReturnedData createFromParcel(Parcel pc) {
            return new ExchangeReturnedData(pc);
        }

        public ExchangeReturnedData[] newArray(int size) {
            return new ExchangeReturnedData[size];
        }
    };

    public ExchangeReturnedData(Parcel in) {
        code = in.readString();
        msg = in.readString();
        product = in.readString();
        name = in.readString();
        category = in.readString();
        useUrl = in.readString();

        id = in.readString();
        key_num = in.readString();
        key_pass = in.readString();
        orderId = in.readString();
        bid = in.readString();
    }

    /* End: analylize with parcel */
}
