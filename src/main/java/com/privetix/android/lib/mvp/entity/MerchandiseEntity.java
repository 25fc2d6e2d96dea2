/*
 * Models one store item parsed from JSON. A helper turns the numeric category code into a display
 * label, and Parcelable support lets items pass between Android components. The JSON constructor
 * and the Parcel constructor are the two ways to build an item, and the parcel read order must
 * match writeToParcel.
 */
package com.privetix.android.lib.mvp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.privetix.android.lib.mvp.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MerchandiseEntity implements Parcelable {
	
	public String id;
	public String name; // 商品名称
	public String shortName; // 商品短名称
	public String desc; // 商品描述
	public String category; // 类型 1虚拟物品 2实物 3兑换码
	public String unit;
	public String price; // 价格（虚拟币）
	public String pic; // 商品图片
	public String pointName; // 虚拟币名称
	public String status; // 商品状态

	/**
	 * isNull is true both for an absent key and for an explicit JSON null, so either case yields
	 * an empty string, not null. All reads share one try, so a failure on one key stops the
	 * assignments after it.
	 */
	public MerchandiseEntity(JSONObject json) {
		try {
			id = json.isNull("id")?"":json.getString("id");
			name = json.isNull("name")?"":json.getString("name");
			shortName = json.isNull("shortName")?"":json.getString("shortName");
			desc = json.isNull("desc")?"":json.getString("desc");
			
			LogUtil.info("dsfcxnhbdfghb", "name == "+shortName+", desc == "+desc);
			
			category = json.isNull("category")?"":json.getString("category");
			unit = json.isNull("unit")?"":json.getString("unit");
			price = json.isNull("price")?"":json.getString("price");
			pic = json.isNull("pic")?"":json.getString("pic");
			pointName = json.isNull("pointName")?"":json.getString("pointName");
			status = json.isNull("status")?"":json.getString("status");
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Maps the category codes listed at the field. Any other value, including the empty string
	 * from a missing key, returns an empty label.
	 */
	public String getCategoryForShow() {
		if("1".equals(category))
			return "示例币";
		else if ("2".equals(category)) 
			return "实物";
		else if ("3".equals(category)) 
			return "兑换码";
		else
			return "";
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes ten strings in declaration order; the Parcel constructor reads them back in the same
	 * order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(name);
		dest.writeString(shortName);
		dest.writeString(desc);
		dest.writeString(category);
		dest.writeString(unit);
		dest.writeString(price);
		dest.writeString(pic);
		dest.writeString(pointName);
		dest.writeString(status);
	}
	
	public static final Creator<MerchandiseEntity> CREATOR = new Creator<MerchandiseEntity>() {
		
		@Override
		public MerchandiseEntity[] newArray(int size) {
			return new MerchandiseEntity[size];
		}
		
		@Override
		public MerchandiseEntity createFromParcel(Parcel source) {

			return new MerchandiseEntity(source);
		}
	};
	
	public MerchandiseEntity(Parcel in){
		
		id = in.readString();
		name = in.readString();
		shortName = in.readString();
		desc = in.readString();
		category = in.readString();
		unit = in.readString();
		price = in.readString();
		pic = in.readString();
		pointName = in.readString();
		status = in.readString();
	}
}
