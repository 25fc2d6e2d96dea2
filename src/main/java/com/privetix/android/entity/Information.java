package com.privetix.android.entity;

/**
 * A news entry of a feed: type says what info points at (12 and 13: an outside video URL, …).
 */
public class Information {
    public String type;
    public String info;
    public String title;
    public String zwtype;
    public String uservideo;
    public String nickname;
}
