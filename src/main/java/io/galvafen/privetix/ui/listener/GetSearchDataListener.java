package io.galvafen.privetix.ui.listener;

/**
 * Takes a new search key (SearchResultFragment, from SearchActivity).
 */
public interface GetSearchDataListener {
    void getSearchKey(String key);
}
