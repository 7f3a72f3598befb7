package com.mivivia.wghl.net;

/**
 * Called on the handler's thread when a download thread begins, before it connects.
 */
public interface DownloadStartListener {
    public void onStart(DownloadManager sender);
}
