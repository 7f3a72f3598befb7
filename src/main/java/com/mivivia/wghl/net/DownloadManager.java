package com.mivivia.wghl.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Message;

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


    DownloadHandler handler = new DownloadHandler(this,this);
    
    public DownloadManager(Context ctx){
    	context=ctx;
    }
    
    void notifyStatus(int i) {
        Message msg = handler.obtainMessage(i);
        handler.sendMessage(msg);
    }

    final void sendResult(int i, Object obj) {
        Message msg = handler.obtainMessage(i, obj);
        handler.sendMessage(msg);
    }

    public void setCompleteListener(DownloadCompleteListener downloadListener) {
        this.completeListener = downloadListener;
    }

    public void setErrorListener(DownloadErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void download(String url) {
        new Thread(new DownloadTask(this,url)).start();
    }
}
