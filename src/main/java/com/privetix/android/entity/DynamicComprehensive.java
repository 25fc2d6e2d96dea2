/*
 * Holds one main-feed item. On top of the fields inherited from DynamicTabBase, it adds one slot
 * per selected or official card payload, and each getter only returns its field. The class never
 * assigns these slots itself, so a reader switches on getType() and reads the matching slot,
 * treating the rest as possibly null.
 */
package com.privetix.android.entity;

import java.util.List;

/** An item of the main feed: the base types plus selected (101–107) and official (201–208) cards. */
public class DynamicComprehensive extends DynamicTabBase {
    /**
     * Selected-card slots have no initializer, so each stays null until filled; check before use.
     */
    private DynamicSpecificVideo specificVideo;
    private DynamicSpecificActivity specificActivity;
    private DynamicSpecificSubject specificSubject;
    /**
     * Creator, mobile-game and official lists hold several entries per card and may be null or
     * empty.
     */
    private List<DynamicSpecificHrBase> specificHr;
    private DynamicSpecificGroup specificGroup;
    private List<DynamicSpecificShouyou> specificShouyou;
    private DynamicSpecificTaskAwards specificTaskAwards;
    /**
     * Official windows reuse the subject card's DataArray shape: an image plus an open type and
     * open value.
     */
    private List<DynamicSpecificSubject.DataArray> officialWindows;
    /**
     * Except for the official app, the official types add no members to the type they extend.
     */
    private DynamicOfficialVideo officialVideo;
    private DynamicOfficialActivity officialActivity;
    private DynamicOfficialSubject officialSubject;
    private List<DynamicOfficialHrBase> officialHr;
    private DynamicOfficialGroup officialGroup;
    private List<DynamicOfficialShouyou> officialShouyou;
    private List<DynamicOfficialApp> officialApp;

    public DynamicSpecificVideo getSpecificVideo() {
        return specificVideo;
    }

    public DynamicSpecificActivity getSpecificActivity() {
        return specificActivity;
    }

    public DynamicSpecificSubject getSpecificSubject() {
        return specificSubject;
    }

    public List<DynamicSpecificHrBase> getSpecificHr() {
        return specificHr;
    }

    public DynamicSpecificGroup getSpecificGroup() {
        return specificGroup;
    }

    public List<DynamicSpecificShouyou> getSpecificShouyou() {
        return specificShouyou;
    }

    public DynamicSpecificTaskAwards getSpecificTaskAwards() {
        return specificTaskAwards;
    }

    public List<DynamicSpecificSubject.DataArray> getOfficialWindows() {
        return officialWindows;
    }

    public DynamicOfficialVideo getOfficialVideo() {
        return officialVideo;
    }

    public DynamicOfficialActivity getOfficialActivity() {
        return officialActivity;
    }

    public DynamicOfficialSubject getOfficialSubject() {
        return officialSubject;
    }

    public List<DynamicOfficialHrBase> getOfficialHr() {
        return officialHr;
    }

    public DynamicOfficialGroup getOfficialGroup() {
        return officialGroup;
    }

    public List<DynamicOfficialShouyou> getOfficialShouyou() {
        return officialShouyou;
    }

    public List<DynamicOfficialApp> getOfficialApp() {
        return officialApp;
    }
}
