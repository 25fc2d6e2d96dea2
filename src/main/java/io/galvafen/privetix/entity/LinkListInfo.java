package io.galvafen.privetix.entity;

import java.util.List;

/**
 * A reply holding a list of rows that lead to pages (portal entries, tasks).
 */
public class LinkListInfo extends BaseEntity {
    private List<LinkInfo> data;

    public List<LinkInfo> getData() {
        return data;
    }
}
