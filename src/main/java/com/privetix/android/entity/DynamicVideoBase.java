/*
 * A video shown in a feed card: identity, texts, game link, play and comment counters, a fan flag,
 * a preview list of comments and the VideoInfo used for playback. Upload, selected, recommended
 * and official videos all subclass it without additions.
 */
package com.privetix.android.entity;

import java.util.List;

/** A video in a feed card, with its counters, its first comments and the VideoInfo to play it. */
public class DynamicVideoBase {
    private int id;
    private String title = "";
    private String detail = "";
    private String thumb = "";
    private String game = "";
    private String gameUrl = "";
    private int click;
    private int commentTotal;
    private int isFan;
    /**
     * The list can be shorter than commentTotal, which is the full count, and may be null.
     */
    private List<DynamicComment> comment;
    private VideoInfo videoInfo;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getThumb() {
        return thumb;
    }

    public String getGame() {
        return game;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public int getClick() {
        return click;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public int getIsFan() {
        return isFan;
    }

    /**
     * The only setter, which lets the follow flag be changed on this object in place.
     */
    public void setIsFan(int isFan) {
        this.isFan = isFan;
    }

    public List<DynamicComment> getComment() {
        return comment;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }
}
