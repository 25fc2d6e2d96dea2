package com.privetix.android.entity;

/** Unread counts of the feed (index) and of the idols tab. */
public class DynamicNotification {
    private int index;
    private int idols;

    public int getIndex() {
        return index;
    }

    public int getIdols() {
        return idols;
    }
}
