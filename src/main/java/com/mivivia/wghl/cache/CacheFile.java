/*
 * Base class for file caches that fetch a URL through DownloadManager and pass completion or
 * failure on to optional listeners. Subclasses override getSubDir, getFileName, getUrl and
 * getExpireHours. The directory is the context cache directory plus getSubDir. The constructor
 * calls getSubDir before subclass fields are assigned, so an override of it must not depend on
 * those fields.
 */
package com.mivivia.wghl.cache;

import android.content.Context;
import android.util.Log;

import com.mivivia.wghl.net.DownloadManager;
import com.mivivia.wghl.net.DownloadCompleteListener;
import com.mivivia.wghl.net.DownloadErrorListener;
import com.mivivia.wghl.net.DownloadProgressListener;

import java.io.File;

public class CacheFile implements DownloadCompleteListener,
		DownloadErrorListener, DownloadProgressListener {

	/**
	 * Static, so every instance shares the root that the first instance computes.
	 */
	protected static String cacheRoot = null;

	protected static String cacheDirName = null;
	protected CacheCompleteListener completeListener;
	protected CacheErrorListener errorListener;
	protected Context context;

	public CacheFile(Context context) {
		this.context = context;
		File cacheDir = new File(this.getCacheDir());
		if (!cacheDir.exists()) {
			// mkdir creates only the last level; this is enough because the context cache
			// directory already exists.
			cacheDir.mkdir();
		}
		this.getDirName();

	}

	// Subclasses return the subdirectory of the cache root they store files in
	public String getSubDir() {
		return null;
	}

	@Override
	public void onProgress(DownloadManager dm, int progress) {

	}

	@Override
	public void onError(DownloadManager dm, Exception error) {
		if (this.errorListener != null) {
			this.errorListener.onError(this, error);
		} else {
			Log.d("CacheFile", "error but null =this.mOnDownloadErrorListener");
		}
	}

	@Override
	public void onComplete(DownloadManager dm, Object result) {
		if (this.completeListener != null) {
			this.completeListener.onComplete(this, result);
		} else {
			Log.d("CacheFile", "error but null =mOnDownloadCompleteListener");
		}

	}

	public String getFileName() {
		return null;
	}

	public long getExpireHours() {
		// 30 days, that is 720 hours.
		return 30 * 24;
	}

	public String getUrl() {
		return null;
	}

	/**
	 * Registers this object for completion and error, then starts the download of getUrl; it
	 * always returns null.
	 */
	public String download() {

		String urlStr = this.getUrl();

		DownloadManager dm = new DownloadManager(this.context);
		dm.setCompleteListener(this);
		dm.setErrorListener(this);

		dm.download(urlStr);
		return null;

	}

	public String getDirName() {
		return "";
	}

	public String getRootDir() {
		if (cacheRoot == null) {
			cacheRoot = this.context.getCacheDir().getPath() + "/";
		}
		return cacheRoot;
	}

	public String getCacheDir() {
		// The root already ends in "/", so the string holds "//"; java.io.File collapses it.
		return this.getRootDir() + "/" + this.getSubDir();
	}
}
