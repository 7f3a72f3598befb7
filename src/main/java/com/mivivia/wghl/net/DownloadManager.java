/*
 * Runs a text download on a new thread and delivers start, completion and error events back
 * through a handler bound to the thread that built this manager. Listener calls therefore happen
 * on that thread, not on the download thread.
 */
package com.mivivia.wghl.net;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * 下载处理器.
 *
 */
@SuppressLint("HandlerLeak") 
public class DownloadManager {

    DownloadProgressListener progressListener;

    DownloadStartListener startListener;
    DownloadCompleteListener completeListener;
    DownloadErrorListener errorListener;
    Context context;


    /**
     * The handler is created together with the manager. The manager must therefore be built on a
     * thread with a looper, such as the main thread.
     */
    DownloadHandler handler = new DownloadHandler(this,this);
    
    public DownloadManager(Context ctx){
    	context=ctx;
    }
    
    void notifyStatus(int what) {
        handler.sendMessage(handler.obtainMessage(what));
    }

    final void sendResult(int what, Object obj) {
        handler.sendMessage(handler.obtainMessage(what, obj));
    }

    public void setCompleteListener(DownloadCompleteListener downloadListener) {
        this.completeListener = downloadListener;
    }

    public void setErrorListener(DownloadErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    /**
     * Each call starts its own thread. All downloads from one manager report to the same
     * listeners.
     */
    public void download(String url) {
        new Thread(new DownloadTask(this,url)).start();
    }
}
