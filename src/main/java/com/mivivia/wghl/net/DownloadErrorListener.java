/*
 * Receives the exception that stopped a download, along with its manager.
 */
package com.mivivia.wghl.net;

public interface DownloadErrorListener {
    public void onError(DownloadManager sender,Exception exception);
}
