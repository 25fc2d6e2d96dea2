package com.privetix.protocols.util;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Turns a Parcelable (such as a PackageInfo) into bytes to keep in a file, and back.
 */
public class ObjectSerializer {

    public static byte[] toBytes(Parcelable object) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(object, 0);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    /** The object the bytes hold, or null when they can't be read. */
    public static Object fromBytes(byte[] bytes) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return parcel.readParcelable(ObjectSerializer.class.getClassLoader());
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        } finally {
            parcel.recycle();
        }
    }
}
