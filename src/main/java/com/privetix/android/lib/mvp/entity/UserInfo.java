/*
 * Holds a user's bid and nickname. It is built empty, from JSON, or from a Parcel, and
 * writeToParcel writes bid then nickname in the same order the Parcel constructor reads them back.
 */
package com.privetix.android.lib.mvp.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo implements Parcelable {
	
	public String bid;
	public String nickname;
	
	public UserInfo(){}
	
	public UserInfo(JSONObject json) {
		try {
			// isNull is true for both an absent key and a JSON null, so either case yields "".
			// getString is only reached for a present, non-null value.
			bid = json.isNull("bid") ? "" : json.getString("bid");
			nickname = json.isNull("nickname") ? "" : json.getString("nickname");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public UserInfo(Parcel in){
		bid = in.readString();
		nickname = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(bid);
		dest.writeString(nickname);
	}
	
	public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {

		@Override
		public UserInfo[] newArray(int size) {
			return new UserInfo[size];
		}

		@Override
		public UserInfo createFromParcel(Parcel source) {
			return new UserInfo(source);
		}
	};

}
