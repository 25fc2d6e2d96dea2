package com.privetix.android.entity;

/** "Got verified": the title and the apply and strategy pages. */
public class DynamicActivateAuth {
    private String title = "";
    private String applyUrl = "";
    private String strategyUrl = "";

    public String getTitle() {
        return title;
    }

    public String getApplyUrl() {
        return applyUrl;
    }

    public String getStrategyUrl() {
        return strategyUrl;
    }
}
