package com.privetix.android.entity;

/** A user's new signature. */
public class DynamicUpdateSignature {
    private String content = "";

    public String getContent() {
        return content;
    }
}
