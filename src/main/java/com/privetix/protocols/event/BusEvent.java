package com.privetix.protocols.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of the events on PrivetixBus. An event crosses processes and class loaders as a Parcel, so
 * each subclass writes its own fields after these and has a CREATOR; host and add-on each hold a
 * class of the same name. The target fields route it to one add-on folder and file.
 */
public class BusEvent implements Parcelable {
    private String toAddonDir;
    private String toAddonName;

    public BusEvent() {
    }

    public String getToAddonDir() {
        return toAddonDir;
    }

    public void setToAddonDir(String toAddonDir) {
        this.toAddonDir = toAddonDir;
    }

    public String getToAddonName() {
        return toAddonName;
    }

    public void setToAddonName(String toAddonName) {
        this.toAddonName = toAddonName;
    }

    /** Reads what writeToParcel wrote; a subclass calls it first from its Parcel constructor. */
    protected void readFromParcel(Parcel in) {
        toAddonDir = in.readString();
        toAddonName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(toAddonDir);
        out.writeString(toAddonName);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
