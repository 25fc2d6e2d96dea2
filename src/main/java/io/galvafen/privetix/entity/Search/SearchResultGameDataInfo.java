package io.galvafen.privetix.entity.Search;

import java.io.Serializable;

/**
 * A mobile game in search results, game rankings and the all-games list.
 */
public class SearchResultGameDataInfo implements Serializable {
    private String title;
    private String img;
    private String gameUrl;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getGameUrl() {
        return gameUrl;
    }
}
