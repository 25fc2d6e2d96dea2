package com.privetix.protocols.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.apache.http.cookie.Cookie;

import java.util.Date;

/**
 * A session cookie in a form that crosses the bus: it travels inside events and bundles to add-ons
 * and other processes, which do not share the host's cookie classes.
 */
public class BusCookie implements Parcelable {
    public String name;
    public String value;
    public String domain;
    public String path;
    /** Expiry in milliseconds since the epoch; 0 for a session cookie. */
    public long expiry;
    public int version;
    public boolean secure;

    public BusCookie(Cookie cookie) {
        name = cookie.getName();
        value = cookie.getValue();
        domain = cookie.getDomain();
        path = cookie.getPath();
        Date date = cookie.getExpiryDate();
        expiry = date == null ? 0 : date.getTime();
        version = cookie.getVersion();
        secure = cookie.isSecure();
    }

    protected BusCookie(Parcel in) {
        name = in.readString();
        value = in.readString();
        domain = in.readString();
        path = in.readString();
        expiry = in.readLong();
        version = in.readInt();
        secure = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(value);
        out.writeString(domain);
        out.writeString(path);
        out.writeLong(expiry);
        out.writeInt(version);
        out.writeInt(secure ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BusCookie> CREATOR = new Creator<BusCookie>() {
        @Override
        public BusCookie createFromParcel(Parcel in) {
            return new BusCookie(in);
        }

        @Override
        public BusCookie[] newArray(int size) {
            return new BusCookie[size];
        }
    };
}
