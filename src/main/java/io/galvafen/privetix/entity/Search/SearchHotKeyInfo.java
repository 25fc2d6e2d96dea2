package io.galvafen.privetix.entity.Search;

import io.galvafen.privetix.entity.BaseEntity;

import java.util.List;

/**
 * The keys people search for most.
 */
public class SearchHotKeyInfo extends BaseEntity {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
