package com.privetix.android.entity;

/** An entry of the main feed's portal row: a title, an icon and what a tap opens. */
public class DynamicComprehensivePortal {
    private String title = "";
    private String icon = "";
    private int openType;
    private DynamicOpenValue openValue;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public int getOpenType() {
        return openType;
    }

    public DynamicOpenValue getOpenValue() {
        return openValue;
    }
}
