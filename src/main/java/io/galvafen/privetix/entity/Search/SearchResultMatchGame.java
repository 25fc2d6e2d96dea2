package io.galvafen.privetix.entity.Search;

import io.galvafen.privetix.entity.LinkInfo;

/**
 * The game a search key names exactly, shown as a row that leads to its page.
 */
public class SearchResultMatchGame extends LinkInfo {
}
