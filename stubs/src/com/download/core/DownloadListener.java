/* Stand-in for the download library's listener of the manager's tasks (com.download.core). */
package com.download.core;

public interface DownloadListener {

    void onDownloadAdded(DownloadTask task);

    void onDownloadRemoved(DownloadTask task);

    void onDownloadProgress(DownloadTask task, long downloadBytes, long totalBytes);

    void onDownloadPaused(DownloadTask task);

    void onDownloadResumed(DownloadTask task);

    void onDownloadFinished(DownloadTask task);

    /** The download could not be started or its server refused it. */
    void onDownloadFailed(DownloadTask task);

    /** The transfer broke off or the file could not be written. */
    void onDownloadError(DownloadTask task);

    void onDownloadCancelled(DownloadTask task);
}
