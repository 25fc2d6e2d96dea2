/*
 * An idols-tab item: the DynamicTabBase fields plus a type name and the idols payloads, each of
 * which stays null when never filled.
 */
package com.privetix.android.entity;

import java.util.List;

/** An item of the idols tab: the feed types plus recommended idols (110), videos (111), creators (112). */
public class DynamicIdol extends DynamicTabBase {
    private String typeName = "";
    private List<DynamicSpecificIdolRecommend> specificIdolRecommend;
    /**
     * Recommended creators use the same element type as recommended idols, so both lists hold
     * DynamicHrBase users.
     */
    private List<DynamicSpecificIdolRecommend> specificHrRecommend;
    private DynamicSpecificVideoRecommend specificVideoRecommend;

    public String getTypeName() {
        return typeName;
    }

    public List<DynamicSpecificIdolRecommend> getSpecificIdolRecommend() {
        return specificIdolRecommend;
    }

    public List<DynamicSpecificIdolRecommend> getSpecificHrRecommend() {
        return specificHrRecommend;
    }

    public DynamicSpecificVideoRecommend getSpecificVideoRecommend() {
        return specificVideoRecommend;
    }
}
