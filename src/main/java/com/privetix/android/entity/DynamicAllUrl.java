package com.privetix.android.entity;

/** The "all" link of a subject card; open type 0 means there is none. */
public class DynamicAllUrl {
    private int openType;
    private DynamicOpenValue openValue;

    public int getOpenType() {
        return openType;
    }

    public DynamicOpenValue getOpenValue() {
        return openValue;
    }
}
