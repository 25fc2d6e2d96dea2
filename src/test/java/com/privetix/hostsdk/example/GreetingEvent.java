package com.privetix.hostsdk.example;

import android.os.Parcel;
import android.os.Parcelable;

import com.privetix.protocols.event.BusEvent;

/**
 * An event of the example that both sides hold (the host in its classes, the add-on in its APK):
 * a greeting, or the answer to one.
 */
public class GreetingEvent extends BusEvent implements Parcelable {
    public final String text;
    public final boolean answer;

    public GreetingEvent(String text, boolean answer) {
        this.text = text;
        this.answer = answer;
    }

    protected GreetingEvent(Parcel in) {
        readFromParcel(in);
        text = in.readString();
        answer = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(text);
        out.writeInt(answer ? 1 : 0);
    }

    public static final Creator<GreetingEvent> CREATOR = new Creator<GreetingEvent>() {
        @Override
        public GreetingEvent createFromParcel(Parcel in) {
            return new GreetingEvent(in);
        }

        @Override
        public GreetingEvent[] newArray(int size) {
            return new GreetingEvent[size];
        }
    };
}
