/*
 * Fetches one URL, resolved against the API server, as UTF-8 text on a background thread. It first
 * posts start to its manager, then posts either the body or the exception.
 */
package com.mivivia.wghl.net;

import android.util.Log;

import com.mivivia.wghl.api.ApiGetRequest;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

class DownloadTask implements Runnable {
	final DownloadManager manager;
	final String url;	
	
	DownloadTask(DownloadManager mgr, String url) {
		super();
		this.manager = mgr;
		this.url = url;
	}

	@Override
	public void run() {
	    try {
	        // 0: start, 2: complete, -1: error
	        manager.notifyStatus(0);	        
	        Log.d("DownloadManagerAsync", "download text  " + url);
	        HttpURLConnection conn = (HttpURLConnection) new URL(ApiGetRequest.atServer(url)).openConnection();
	        conn.setConnectTimeout(60 * 1000);
	        conn.setReadTimeout(60 * 1000);
	        // Each request sends the channel and the device id, joined by a colon, in the REFERER
	        // header.
	        conn.setRequestProperty("REFERER", new ChannelInfo(manager.context).getChannel() + ":"+new DeviceIdHelper(manager.context).getDeviceId());
	        BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(),"UTF-8"));
	        StringBuffer result = new StringBuffer();
	        // readLine drops line breaks, so a multi-line body is delivered joined with no
	        // separators between lines.
	        for (String line = reader.readLine();line!=null; line=reader.readLine()){
	        	result.append(line);
	        }
	        reader.close();
	        manager.sendResult(2, result.toString());
	    } catch (Exception e) {
	        manager.sendResult(-1, e);
	        Log.e("MyError", url);
	        Log.e("MyError", e.toString());
	    }
	}

}
