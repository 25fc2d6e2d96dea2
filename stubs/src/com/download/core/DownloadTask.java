/*
 * Stand-in for the download library's task (com.download.core.DownloadTask): one file to fetch,
 * with its address, target file, state and byte counts.
 */
package com.download.core;

public class DownloadTask {

    public static final int STATE_PENDING = 1;
    public static final int STATE_STARTED = 2;
    public static final int STATE_DOWNLOADING = 4;
    public static final int STATE_PAUSED = 8;
    public static final int STATE_FINISHED = 16;
    public static final int STATE_FAILED = 32;

    private String id;
    private String title;
    private String url;
    private String path;
    private volatile int state = STATE_PENDING;
    private volatile long downloadedSize;
    private volatile long totalSize;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** The file the download is written to. */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** One of the STATE_ values. */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    /** The id of the task's notification, taken from its id. */
    public int getNotificationId() {
        return id == null ? 0 : id.hashCode();
    }
}
