package com.privetix.android.entity;

/** A configured tab of the dynamic pager: type "1" goes in front of the fixed tabs. */
public class TabInfo {
    public String type = "0";
    public String name = "";
    public String url = "";
}
