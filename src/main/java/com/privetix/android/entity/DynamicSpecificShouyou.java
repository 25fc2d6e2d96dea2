package com.privetix.android.entity;

/** A recommended mobile game with the reason it is shown. */
public class DynamicSpecificShouyou extends DynamicShouyouPlay {
    private String reason = "";

    public String getReason() {
        return reason;
    }
}
