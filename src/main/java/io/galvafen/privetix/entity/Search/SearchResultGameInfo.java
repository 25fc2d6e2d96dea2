package io.galvafen.privetix.entity.Search;

import io.galvafen.privetix.entity.BaseEntity;

import java.util.List;

/**
 * A list of mobile games, and where more of them are (moreUrl, empty when there are no more).
 * Also the reply of the game lists (rankings, all games).
 */
public class SearchResultGameInfo extends BaseEntity {
    private List<SearchResultGameDataInfo> data;
    private String moreUrl;
    private int total;

    public List<SearchResultGameDataInfo> getData() {
        return data;
    }

    public String getMoreUrl() {
        return moreUrl;
    }

    public int getTotal() {
        return total;
    }
}
