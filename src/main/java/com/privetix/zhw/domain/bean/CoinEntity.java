/*
 * Holds a point balance as a string and exposes it as an int. It can be packed into an Android
 * Parcel for passing between components, and the parcel carries only that one string.
 */
package com.privetix.zhw.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class CoinEntity implements Parcelable {
    private String point;

    public CoinEntity() {
    }

    public int getPoint() {
        // A null or empty string reads as 0; a non-numeric string makes parseInt throw
        // NumberFormatException.
        return TextUtils.isEmpty(point)? 0:Integer.parseInt(point);
    }

    public void setPoint(int point) {
        this.point = point+"";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.point);
    }

    protected CoinEntity(Parcel in) {
        this.point = in.readString();
    }

    public static final Parcelable.Creator<CoinEntity> CREATOR = new Parcelable.Creator<CoinEntity>() {
        @Override
        public CoinEntity createFromParcel(Parcel source) {
            return new CoinEntity(source);
        }

        @Override
        public CoinEntity[] newArray(int size) {
            return new CoinEntity[size];
        }
    };
}
