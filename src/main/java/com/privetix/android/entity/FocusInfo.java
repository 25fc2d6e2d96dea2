package com.privetix.android.entity;

/**
 * A focus (banner) entry of a feed: focusType says what info points at (1: an owner/file path,
 * 13: an outside video URL, …).
 */
public class FocusInfo {
    public String focusType;
    public String info;
    public String title;
    public String zwtype;
    public String uservideo;
    public String nickname;
}
