package io.galvafen.privetix.entity.Search;

import java.io.Serializable;

/**
 * The game a search key names exactly.
 */
public class SearchResultMatchGame implements Serializable {
    private String title;
    private String img;
    private String detail;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getDetail() {
        return detail;
    }

    public String getUrl() {
        return url;
    }
}
