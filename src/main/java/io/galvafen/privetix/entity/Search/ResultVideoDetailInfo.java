package io.galvafen.privetix.entity.Search;

import io.galvafen.privetix.entity.BaseEntity;

import java.util.List;

/**
 * A page of videos (search results, video rankings, hot videos) and their total.
 */
public class ResultVideoDetailInfo extends BaseEntity {
    private List<SearchResultVideoInfo> data;
    private int total;

    public List<SearchResultVideoInfo> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
