/*
 * Turns status codes posted from a download thread into listener calls on the thread whose looper
 * this handler was created on.
 */
package com.mivivia.wghl.net;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class DownloadHandler  extends Handler {
    final DownloadManager downloader;
	private DownloadManager target;

	/**
	 * Listeners are read from the first manager, while the second is the one reported as sender.
	 * DownloadManager passes itself for both.
	 */
	DownloadHandler(DownloadManager download,DownloadManager target) {
        super();
        this.downloader = download;
        this.target=target;
    }

    @Override
    public void handleMessage(Message msg) {
        // Codes are 0 for start, 1 for progress (percent in arg1), 2 for complete (result in obj)
        // and -1 for error (exception in obj). Any other code is ignored.
        switch (msg.what) {
            case 0:
                if (downloader.startListener != null) {
                    downloader.startListener.onStart(this.target);
                }
                break;
            case 1:
                if (downloader.progressListener != null) {
                    downloader.progressListener.onProgress(this.target,msg.arg1);
                }
                break;
            case 2:
                if (downloader.completeListener != null) {
                    downloader.completeListener.onComplete(this.target,msg.obj);
                }
                break;
            case -1:
                if (downloader.errorListener != null) {
                    downloader.errorListener.onError(this.target,(Exception) msg.obj);
                }else{
                	Log.d("DownloadManager", "mOnDownloadErrorListener==null");
                }
        }
    }

}
