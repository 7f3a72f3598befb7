/*
 * File cache for a single file named by getFileName. getCachedPath returns the local path only
 * when the file exists and is either fresh or the device is offline; readCachedContent reads
 * through that path. onComplete writes downloaded text to the file instead of notifying listeners,
 * and saveToFile writes content given by the caller.
 */
package com.mivivia.wghl.cache;

import android.content.Context;
import android.util.Log;

import com.mivivia.wghl.net.DownloadManager;
import com.mivivia.wghl.net.NetworkChecker;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class StaticFileCache extends CacheFile {

	public StaticFileCache(Context context) {
		super(context);
	}
	@Override
	public void onComplete(DownloadManager dm, Object result) {
		// Assumes the downloader delivers a String; any other type throws ClassCastException here.
		String content=(String)result;
		File localFile = new File(this.getCacheDir(), this.getFileName());
		Log.d("CacheIllness", localFile.getAbsolutePath());
		OutputStream output;
		try {
			output = new FileOutputStream(localFile);
			
			output.write(content.getBytes());
			output.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		
	}
public void saveToFile(String content){
	File localFile = new File(this.getCacheDir(), this.getFileName());
	OutputStream output;
	try {
		if(!localFile.exists()){
			localFile.createNewFile();
		}
		output = new FileOutputStream(localFile);
		
		output.write(content.getBytes());
		output.close();
	} catch (IOException e) {
		e.printStackTrace();
	}

	
}

@Override
public long getExpireHours() {
	// 720 hours (30 days); subclasses override this.
	return 30 * 24;
}

/**
 * A null result means either no file, or a stale file while online, which tells the caller to
 * download. With a 720-hour limit, an 800-hour-old file gives null online and the path offline.
 */
public String getCachedPath() {
	String cachedFilePath = null;
	File localFile = new File(this.getCacheDir(), this.getFileName());
	Log.d("CacheStaticFile", localFile.getAbsolutePath());
	if (localFile.exists()) {
		long fileLastModifiedTime = localFile.lastModified();
		long diff_ms = (System.currentTimeMillis() - fileLastModifiedTime);

		long diff_minutes = diff_ms / (60 * 1000);
		long diff_hours = diff_minutes / 60;
		// Used only in the log line below.
		long diff_day = diff_hours / 24;
		Log.d("CacheStaticFile", this.getFileName() + "write in : "
				+ diff_day + "天 " + diff_hours + "小时 " + diff_minutes + "分");
		long maxHours = this.getExpireHours();
		boolean needFromServer = false;

		if (maxHours > 0 && diff_hours > maxHours) {
			// 文件过期，先判断有没有网络

			NetworkChecker net = new NetworkChecker(context);
			if (net.isConnected()) {

				needFromServer = true; // 需要重新下载数据
			}
			// else 无网络，不做任何事，发挥缓存的作用，即使过期的数据，也要显示（当然如果找不到缓存文件，此时会返回空）
		}
		if (!needFromServer) {// 如果不需要从服务器上下载数据，则取文件
			cachedFilePath = localFile.getAbsolutePath();
		}
	}
	return cachedFilePath;
}
/**
 * Returns null when getCachedPath gives null or the read fails, so a stale file is not read while
 * online.
 */
public String readCachedContent(){
	String ret=null;
	String path=this.getCachedPath();
	if(path!=null){
		File file=new File(path);
		if(file.exists()){
			FileInputStream fid;
			try {
				fid = new FileInputStream(file);
				byte buf[]=new byte[fid.available()];
				fid.read(buf);
				fid.close();
				ret=new String(buf);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			
		}
	}
	
	return ret;
}

@Override
public String getUrl() {
	return null;
}

/**
 * The result arrives in this class's onComplete, which saves it to the file; completeListener is
 * not called.
 */
@Override
public String download() {

	String urlStr = this.getUrl();

	DownloadManager dm = new DownloadManager(this.context);
	dm.setCompleteListener(this);
	dm.setErrorListener(this);
	
	dm.download(urlStr);
	return null;

}
}
