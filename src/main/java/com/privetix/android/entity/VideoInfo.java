/*
 * Holds one video's strings and numbers and moves them three ways: the JSON constructor reads a
 * server object, toJson writes the same keys back, and the Parcel constructor with writeToParcel
 * carries it between components. Every field starts with a default, so a key missing from the JSON
 * keeps that default; share starts at 1, and userType and isClass at "0".
 */
package com.privetix.android.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * One video as the video servers describe it (card, recommend and history lists). Handed to the
 * detail screen as the "VideoInfo" extra.
 */
public class VideoInfo implements Parcelable {

	public String id = "";
	public String title = "";
	public String bid = "";
	public String nickname = "";
	public String userType = "0";
	public String gameid = "";
	public String isClass = "0";
	public String quality = "";
	public String big = "";
	public String videoBigPic = "";
	public String flv = "";
	public String flv720 = "";
	public String infoFile = "";
	public String url = "";
	public String uservideo = "";
	public String zhanwai = "";
	public String zwtype = "";
	public int hyId;
	public int audit;
	public int share = 1;
	public long fileSize;

	/**
	 * Leaves every field at its declared default, for callers that fill fields by hand.
	 */
	public VideoInfo() {
	}

	/**
	 * Each optString passes the field's current default as the fallback, so an absent key such as
	 * "title" leaves "" in place rather than null.
	 */
	public VideoInfo(JSONObject json) {
		id = json.optString("id", id);
		title = json.optString("title", title);
		bid = json.optString("bid", bid);
		nickname = json.optString("nickname", nickname);
		userType = json.optString("userType", userType);
		gameid = json.optString("gameid", gameid);
		isClass = json.optString("isClass", isClass);
		quality = json.optString("quality", quality);
		big = json.optString("big", big);
		// Falls back to big as just read, so a reply with only "big" gives both fields the same
		// picture.
		videoBigPic = json.optString("videoBigPic", big);
		flv = json.optString("flv", flv);
		flv720 = json.optString("flv720", flv720);
		infoFile = json.optString("infoFile", infoFile);
		url = json.optString("url", url);
		uservideo = json.optString("uservideo", uservideo);
		zhanwai = json.optString("zhanwai", zhanwai);
		zwtype = json.optString("zwtype", zwtype);
		// hyId, audit and fileSize fall to 0 when absent, while share keeps its default of 1.
		hyId = json.optInt("hyId");
		audit = json.optInt("audit");
		share = json.optInt("share", share);
		fileSize = json.optLong("fileSize");
	}

	/** The same fields under the same keys as the JSON constructor reads. */
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			// Writes every field the JSON constructor reads, so passing the result back to that
			// constructor gives a video with the same values.
			json.put("id", id).put("title", title).put("bid", bid).put("nickname", nickname)
					.put("userType", userType).put("gameid", gameid).put("isClass", isClass)
					.put("quality", quality).put("big", big).put("videoBigPic", videoBigPic)
					.put("flv", flv).put("flv720", flv720).put("infoFile", infoFile).put("url", url)
					.put("uservideo", uservideo).put("zhanwai", zhanwai).put("zwtype", zwtype)
					.put("hyId", hyId).put("audit", audit).put("share", share).put("fileSize", fileSize);
		} catch (org.json.JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * Reads back what writeToParcel wrote, in the same order: first the 17-string array, whose
	 * positions map to fields, then three ints and a long. Changing the order or count on one side
	 * without the other scrambles every field after the change.
	 */
	protected VideoInfo(Parcel in) {
		// Must have exactly the length of the array writeToParcel writes, which is 17.
		String[] s = new String[17];
		in.readStringArray(s);
		id = s[0]; title = s[1]; bid = s[2]; nickname = s[3]; userType = s[4]; gameid = s[5];
		isClass = s[6]; quality = s[7]; big = s[8]; videoBigPic = s[9]; flv = s[10]; flv720 = s[11];
		infoFile = s[12]; url = s[13]; uservideo = s[14]; zhanwai = s[15]; zwtype = s[16];
		hyId = in.readInt();
		audit = in.readInt();
		share = in.readInt();
		fileSize = in.readLong();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The index order here fixes the s[i] mapping in the Parcel constructor.
		dest.writeStringArray(new String[] { id, title, bid, nickname, userType, gameid, isClass, quality,
				big, videoBigPic, flv, flv720, infoFile, url, uservideo, zhanwai, zwtype });
		dest.writeInt(hyId);
		dest.writeInt(audit);
		dest.writeInt(share);
		dest.writeLong(fileSize);
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no special contents are flagged.
		return 0;
	}

	/**
	 * Android looks up this field by name to rebuild instances from a Parcel, for example when the
	 * detail screen reads its extra.
	 */
	public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
		@Override
		public VideoInfo createFromParcel(Parcel in) {
			return new VideoInfo(in);
		}

		@Override
		public VideoInfo[] newArray(int size) {
			return new VideoInfo[size];
		}
	};

	@Override
	public String toString() {
		// Gives only id and title, e.g. VideoInfo{id=12, title=Intro}.
		return "VideoInfo{id=" + id + ", title=" + title + "}";
	}
}
