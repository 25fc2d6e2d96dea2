package io.galvafen.privetix.entity;

import java.io.Serializable;

/**
 * A row that leads to a page: a portal entry or a task. detail is the line under the title.
 */
public class LinkInfo implements Serializable {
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
