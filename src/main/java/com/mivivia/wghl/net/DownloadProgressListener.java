package com.mivivia.wghl.net;

/**
 * Receives a download percentage, delivered through message code 1.
 */
public interface DownloadProgressListener {
    public void onProgress(DownloadManager sender,int percent);
}
