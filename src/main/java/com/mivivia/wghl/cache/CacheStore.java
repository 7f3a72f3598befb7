/*
 * Reads and writes cached text files. The directory comes from config.getFileName, the file name
 * from config.getUrl, and the expiry from config.getExpireHours. setConfig must be called before
 * writeFile or readEntry: without a config getKey returns null, and new File(dir, null) throws.
 * readEntry checks the file's age against the expiry and the network state, then parses the body
 * as JSON.
 */
package com.mivivia.wghl.cache;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;

import com.mivivia.wghl.net.NetworkChecker;

public class CacheStore {

	/**
	 * Separate from CacheFile's static root, though computed the same way.
	 */
	protected static String cacheRoot = null;

	protected static String lastPath = null;
	String subDir = "";
	String fileName = "test.txt";
	private CacheConfig config = null;
	protected Context context;

	public CacheStore(Context context) {
		this.context = context;
		File cacheDir = new File(this.getCacheDir());
		if (!cacheDir.exists()) {
			cacheDir.mkdir();
		}

	}

	public String getCacheRoot() {
		if (cacheRoot == null) {
			cacheRoot = this.context.getCacheDir().getPath() + "/";
		}
		return cacheRoot;
	}

	public void setConfig(CacheConfig config) {
		this.config = config;
	}

	public void writeFile(String content) {
		File localFile = new File(this.getCacheDir(), this.getKey());
		OutputStream output;
		try {
			if (!localFile.exists()) {
				localFile.createNewFile();
			}
			// FileOutputStream truncates an existing file, so the content replaces what was there.
			output = new FileOutputStream(localFile);

			output.write(content.getBytes());
			output.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public String getFileName() {

		// With no config, subDir "" places files directly in the cache root.
		return this.config != null ? config.getFileName() : subDir;

	}

	public String getCacheDir() {
		// Creates the directory on every call if it is missing, so readers and writers need no
		// setup step.
		String dir = this.getCacheRoot() + "/" + this.getFileName();
		File dirx = new File(dir);
		if (!dirx.exists()) {
			dirx.mkdir();
		}

		return dir;
	}

	public String getKey() {
		return this.config != null ? config.getUrl() : null;
	}

	public long getExpireHours() {
		return this.config != null ? config.getExpireHours() : 30 * 24;
	}

	/**
	 * Returns null when no file exists. Hours are truncated, so a 24h59m-old file under a 24-hour
	 * limit is not expired. With a 24-hour limit, a 30-hour-old file is marked expired only when
	 * online; offline, the stale data is still served.
	 */
	public CacheEntry readEntry() {
		CacheEntry ret = null;
		File localFile = new File(this.getCacheDir(), this.getKey());
		Log.d("CacheStaticFile", localFile.getAbsolutePath());
		if (localFile.exists()) {// 如果有缓存文件
			ret = new CacheEntry(this);

			long fileLastModifiedTime = localFile.lastModified();
			long diff_ms = (System.currentTimeMillis() - fileLastModifiedTime);

			long diff_minutes = diff_ms / (60 * 1000);
			long diff_hours = diff_minutes / 60;
			long diff_day = diff_hours / 24;
			long maxHours = this.getExpireHours();
			ret.expired = false;

			if (maxHours > 0 && diff_hours > maxHours) {
				// 文件过期，先判断有没有网络
				NetworkChecker net = new NetworkChecker(context);
				if (net.isConnected()) {
					ret.expired = true; // 需要重新下载数据
				}
				// else 无网络，不做任何事，发挥缓存的作用，即使过期的数据，也要显示
			}
			try {
				FileInputStream fid = new FileInputStream(localFile);
				// available() is used as the whole file size, which works for a local file read in
				// one call.
				byte buf[] = new byte[fid.available()];
				fid.read(buf);
				fid.close();
				ret.body = new String(buf);
				try {
					JSONObject remote = new JSONObject(ret.body);
					if (remote != null) {
						// If "data" is missing, getJSONObject throws, leaving data null while body
						// keeps the text.
						ret.data = remote.getJSONObject("data");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return ret;
	}
}
