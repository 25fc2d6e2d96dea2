/*
 * Carries a user's counters and profile extras as strings. It is filled from a JSON response or
 * rebuilt from a Parcel so it can pass between Android components. writeToParcel and the Parcel
 * constructor share one fixed field order, and CREATOR is the hook Android uses to reach that
 * constructor when unpacking.
 */
package com.privetix.android.lib.mvp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 用户的其他信息
 */
@Deprecated
public class UserExtraInfo implements Parcelable {
	
	public String cardCount;
	public String bookCount;
	public String workCount;	//作品数
	public String paidanCount;
	public String idolNum;		//偶像数
	public String fansNum;		//粉丝数
	public String allWorkCount;
	public String level;		//等级
	public String exp;			//经验值
	/**
	 * Filled from the JSON key "normal", not "normalPic".
	 */
	public String normalPic;	//普通尺寸图片
	public String achieve;
	public String status;		//状态
	public String type;
	public String sid;
	public String money;
	/**
	 * Only these two have defaults. The JSON constructor does not set them, so right after
	 * construction from JSON they read "0".
	 */
	public String zhwMoney = "0";
	public String uncollectedCoins = "0";
	
	/**
	 * Reads all seventeen strings in exactly the order writeToParcel writes them. Adding, removing
	 * or moving a field in one method without the other shifts every later value into the wrong
	 * field.
	 */
	public UserExtraInfo(Parcel in) {
		cardCount = in.readString();
		bookCount = in.readString();
		workCount = in.readString();
		paidanCount = in.readString();
		idolNum = in.readString();
		fansNum = in.readString();
		allWorkCount = in.readString();
		level = in.readString();
		exp = in.readString();
		normalPic = in.readString();
		achieve = in.readString();
		status = in.readString();
		type = in.readString();
		sid = in.readString();
		money = in.readString();
		zhwMoney = in.readString();
		uncollectedCoins = in.readString();
	}

	/**
	 * optString returns an empty string for a missing key instead of throwing, so any absent field
	 * becomes "" rather than null. zhwMoney and uncollectedCoins are never read here.
	 */
	public UserExtraInfo(JSONObject json) {

		cardCount = json.optString("cardCount");
		bookCount = json.optString("bookCount");
		workCount = json.optString("workCount");
		paidanCount = json.optString("paidanCount");
		idolNum = json.optString("idolNum");
		fansNum = json.optString("fansNum");
		allWorkCount = json.optString("allWorkCount");
		level = json.optString("level");
		exp = json.optString("exp");
		normalPic = json.optString("normal");
		achieve = json.optString("achieve");
		status = json.optString("status");
		type = json.optString("type");
		sid = json.optString("sid");
		money = json.optString("money");
	}

	
	@Override
	public int describeContents() {
		// Nothing written holds a file descriptor, so no content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(cardCount);
		dest.writeString(bookCount);
		dest.writeString(workCount);
		dest.writeString(paidanCount);
		dest.writeString(idolNum);
		dest.writeString(fansNum);
		dest.writeString(allWorkCount);
		dest.writeString(level);
		dest.writeString(exp);
		dest.writeString(normalPic);
		dest.writeString(achieve);
		dest.writeString(status);
		dest.writeString(type);
		dest.writeString(sid);
		dest.writeString(money);
		dest.writeString(zhwMoney);
		dest.writeString(uncollectedCoins);
	}
	
	/**
	 * Android calls createFromParcel when it unpacks this object from a Bundle or Intent extra,
	 * and newArray when it unpacks a typed array.
	 */
	public static final Parcelable.Creator<UserExtraInfo> CREATOR = new Creator<UserExtraInfo>() {

		@Override
		public UserExtraInfo createFromParcel(Parcel source) {
			return new UserExtraInfo(source);
		}

		@Override
		public UserExtraInfo[] newArray(int size) {
			return new UserExtraInfo[size];
		}
		
	};
	
	@Override
	public String toString() {
		
		// The text covers fields up to money; zhwMoney and uncollectedCoins are not included.
		return "UserExtraInfo [cardCount=" + cardCount + ", bookCount="
				+ bookCount + ", workCount=" + workCount + ", paidanCount="
				+ paidanCount + ", idolNum=" + idolNum + ", fansNum=" + fansNum
				+ ", allWorkCount=" + allWorkCount + ", level=" + level
				+ ", exp=" + exp + ", normalPic=" + normalPic + ", achieve="
				+ achieve + ", status=" + status + ", type=" + type
				+ ", sid=" + sid + ", money=" + money
				+ "]";
	}
}
