package io.galvafen.privetix.entity;

import java.io.Serializable;

/**
 * One ranking the rankings menu offers: its name, the address of its list and the kind of list
 * (rankType video, user or game).
 */
public class RankMenuItem implements Serializable {
    private String title;
    private String url;
    private String rankType;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getRankType() {
        return rankType;
    }
}
