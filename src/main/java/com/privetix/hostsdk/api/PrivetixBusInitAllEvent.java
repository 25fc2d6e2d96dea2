/*
 * Carries the load outcome of every addon in one base dir, which is set as the event's target dir,
 * and answers success lookups by apk file name. It crosses processes as a Parcel, with the base
 * fields first and the result map after them.
 */
package com.privetix.hostsdk.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.privetix.protocols.event.BusEvent;

import java.util.HashMap;

/**
 * 总容器初始化结果通知返回事件</br>
 * 
 * 使用方法：
 * </p>
 * {@link PrivetixBus#register(Object)}
 */
public final class PrivetixBusInitAllEvent extends BusEvent implements Parcelable {

	// from Parcelable
	protected PrivetixBusInitAllEvent(Parcel in) {
		this.readFromParcel(in);
		// Read after the base fields, in the same order that writeToParcel writes them.
		mInitResults = in.readHashMap(PrivetixBusInitAllEvent.class.getClassLoader());
	}

	public static final Creator<PrivetixBusInitAllEvent> CREATOR = new Creator<PrivetixBusInitAllEvent>() {
		@Override
		public PrivetixBusInitAllEvent createFromParcel(Parcel in) {
			return new PrivetixBusInitAllEvent(in);
		}

		@Override
		public PrivetixBusInitAllEvent[] newArray(int size) {
			return new PrivetixBusInitAllEvent[size];
		}
	};

	private HashMap<String, Boolean> mInitResults;

	/**
	 * The map is kept as given, not copied. PrivetixBus passes its live sInitResults entry.
	 */
	public PrivetixBusInitAllEvent(String containerApkPath, HashMap<String, Boolean> results) {
		super();
		setToAddonDir(containerApkPath);
		this.mInitResults = results;
	}

	/**
	 * Returns false both for a failed load and for a name with no recorded result, for example
	 * isSuccess("x.apk") with no entry, so callers cannot tell the two cases apart.
	 */
	public boolean isSuccess(String containerApkFileName) {
		if (mInitResults == null) {
			return false;
		}
		Boolean isSuccess = mInitResults.get(containerApkFileName);
		if (isSuccess == null) {
			return false;
		}
		return isSuccess;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeMap(mInitResults);
	}

}
