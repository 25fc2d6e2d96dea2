package io.galvafen.privetix.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The entertainment rankings: an optional focus ranking, then the list.
 */
public class AmusementInfo implements Serializable {
    private FocusInfo focus;
    private List<ShouyouVideoInfo.OtherInfo> list;

    public FocusInfo getFocus() {
        return focus;
    }

    public List<ShouyouVideoInfo.OtherInfo> getList() {
        return list;
    }

    public static class FocusInfo extends RankMenuItem {
    }
}
