package io.galvafen.privetix.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The mobile-game rankings: the hot ones first, then the others.
 */
public class ShouyouVideoInfo implements Serializable {
    private List<HotInfo> hot;
    private List<OtherInfo> other;

    public List<HotInfo> getHot() {
        return hot;
    }

    public List<OtherInfo> getOther() {
        return other;
    }

    public static class HotInfo extends RankMenuItem {
    }

    public static class OtherInfo extends RankMenuItem {
    }
}
