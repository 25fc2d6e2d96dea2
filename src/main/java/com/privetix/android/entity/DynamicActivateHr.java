package com.privetix.android.entity;

/** "Became a featured creator": the title and the apply and strategy pages. */
public class DynamicActivateHr {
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
