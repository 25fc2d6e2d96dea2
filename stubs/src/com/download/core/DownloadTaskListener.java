/* Stand-in for the download library's per-task listener, as a list screen follows it (com.download.core). */
package com.download.core;

public interface DownloadTaskListener {

    void onDownloadPending(DownloadTask task);

    void onDownloadStart(DownloadTask task);

    void onDownloadUpdated(DownloadTask task, long downloadedSize, long totalSize);

    void onDownloadPaused(DownloadTask task);

    void onDownloadResumed(DownloadTask task);

    void onDownloadSuccess(DownloadTask task);

    void onDownloadCanceled(DownloadTask task);

    void onDownloadFailed(DownloadTask task);

    void onDownloadTaskStatusChanged(DownloadTask task);
}
