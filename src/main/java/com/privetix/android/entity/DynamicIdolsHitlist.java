package com.privetix.android.entity;

/** An entry of the idol hit list card, with its place on the list. */
public class DynamicIdolsHitlist extends DynamicHrBase {
    private int rank;

    public int getRank() {
        return rank;
    }
}
