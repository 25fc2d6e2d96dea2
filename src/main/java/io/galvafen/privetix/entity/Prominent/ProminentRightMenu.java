package io.galvafen.privetix.entity.Prominent;

import java.io.Serializable;

/**
 * A row of the rankings drawer: the ranking's name, list address and kind, under its category
 * (categoryTitle, with menuPosition as the category's number for the sticky headers).
 */
public class ProminentRightMenu implements Serializable {
    private final String categoryTitle;
    private final int menuPosition;
    private String url;
    private String rankType;
    private String menuName;

    public ProminentRightMenu(String categoryTitle, int menuPosition) {
        this.categoryTitle = categoryTitle;
        this.menuPosition = menuPosition;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public int getMenuPosition() {
        return menuPosition;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRankType() {
        return rankType;
    }

    public void setRankType(String rankType) {
        this.rankType = rankType;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }
}
