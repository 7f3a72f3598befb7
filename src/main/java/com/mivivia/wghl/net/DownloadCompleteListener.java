/*
 * Receives the download result; DownloadTask passes the response body as a String.
 */
package com.mivivia.wghl.net;

public interface DownloadCompleteListener {
    public void onComplete(DownloadManager sender, Object data);
}
