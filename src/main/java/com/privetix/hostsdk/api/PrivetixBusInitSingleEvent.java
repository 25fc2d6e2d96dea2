/*
 * Carries the result of initializing one add-on over the bus. The add-on's folder goes in the
 * inherited target-folder field, and the apk file name and success flag are its own fields. It
 * crosses processes as a Parcel: base fields first, then the name, then the flag.
 */
package com.privetix.hostsdk.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.privetix.protocols.event.BusEvent;

/**
 * The init result of one add-on: its folder, its apk file name and whether it initialized.
 * Subscribers get it through {@link PrivetixBus#register(Object)}.
 */
public final class PrivetixBusInitSingleEvent extends BusEvent implements Parcelable {

	private String mApkFileName;
	private boolean mSuccess;

	public PrivetixBusInitSingleEvent(String apkDir, String apkFileName, boolean isInitSuccess) {
		super();
		setToAddonDir(apkDir);
		mApkFileName = apkFileName;
		mSuccess = isInitSuccess;
	}

	/**
	 * Must read in writeToParcel's order: base fields, then the file name, then the flag stored as
	 * an int, where any nonzero value means success.
	 */
	protected PrivetixBusInitSingleEvent(Parcel in) {
		readFromParcel(in);
		mApkFileName = in.readString();
		mSuccess = in.readInt() != 0;
	}

	public static final Creator<PrivetixBusInitSingleEvent> CREATOR = new Creator<PrivetixBusInitSingleEvent>() {
		@Override
		public PrivetixBusInitSingleEvent createFromParcel(Parcel in) {
			return new PrivetixBusInitSingleEvent(in);
		}

		@Override
		public PrivetixBusInitSingleEvent[] newArray(int size) {
			return new PrivetixBusInitSingleEvent[size];
		}
	};

	public String getApkFileName() {
		return mApkFileName;
	}

	public boolean isSuccess() {
		return mSuccess;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeString(mApkFileName);
		out.writeInt(mSuccess ? 1 : 0);
	}
}
