/*
 * Four int counters carried across Android components by writing them into a Parcel and reading
 * them back in the Parcel constructor.
 */
package com.privetix.zhw.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WallMaxShowEntity implements Parcelable {
    public int youmi;
    public int midi;
    public int dianru;
    public int dianle;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order youmi, midi, dianru, dianle. A Parcel stores no field
        // names, so the reading constructor must use the same order, or values would land in the
        // wrong fields.
        dest.writeInt(this.youmi);
        dest.writeInt(this.midi);
        dest.writeInt(this.dianru);
        dest.writeInt(this.dianle);
    }

    public WallMaxShowEntity() {
    }

    /**
     * Reads the four ints back in exactly the order writeToParcel wrote them.
     */
    protected WallMaxShowEntity(Parcel in) {
        this.youmi = in.readInt();
        this.midi = in.readInt();
        this.dianru = in.readInt();
        this.dianle = in.readInt();
    }

    public static final Parcelable.Creator<WallMaxShowEntity> CREATOR = new Parcelable.Creator<WallMaxShowEntity>() {
        @Override
        public WallMaxShowEntity createFromParcel(Parcel source) {
            return new WallMaxShowEntity(source);
        }

        @Override
        public WallMaxShowEntity[] newArray(int size) {
            return new WallMaxShowEntity[size];
        }
    };
}
