package io.galvafen.privetix.ui.listener;

/**
 * Searches for a key picked from a list (a popular or a recent key), implemented by SearchActivity.
 */
public interface SearchTagListener {
    void doSearchResult(String key);
}
