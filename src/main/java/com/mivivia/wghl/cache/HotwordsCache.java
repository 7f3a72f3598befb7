/*
 * Caches hot-search keywords for one city code in "<cityCode>hotwords.json" under the Hotwords
 * subdirectory. On first use the file is seeded from the bundled asset of the same name. When the
 * file is older than 24 hours and the network is up, a download starts, and the inherited
 * onComplete overwrites the file. Unlike StaticFileCache, getCachedPath always returns the path,
 * stale or not.
 */
package com.mivivia.wghl.cache;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.mivivia.wghl.net.NetworkChecker;

public class HotwordsCache extends StaticFileCache {

	String cityCode = "";

	public HotwordsCache(Context context, String cityCode) {
		super(context);
		this.cityCode = cityCode;
	}

	@Override
	public String getSubDir() {

		return "Hotwords";
	}

	@Override
	public String getFileName() {
		return this.cityCode + "hotwords.json";
	}

	@Override
	public long getExpireHours() {
		return 24;
	}

	@Override
	public String getCachedPath() {
		File localFile = new File(this.getCacheDir(), this.getFileName());
		Log.d("CacheFileillness", localFile.getAbsolutePath());
		// If the asset cannot be opened, the file stays missing. lastModified then returns 0, so
		// the age is huge and a download starts when online.
		if (!localFile.exists()) {
			try {
				InputStream is;
				is = this.context.getAssets().open(this.getFileName());
				OutputStream output = new FileOutputStream(localFile);
				byte[] buffer = new byte[1024];

				int byteCount = 0;
				// read returns -1 at end of stream, which ends the copy.
				while ((byteCount = is.read(buffer)) > 0) { // 循环从输入流读取
															// buffer字节

					output.write(buffer, 0, byteCount); // 将读取的输入流写入到输出流

				}

				is.close();
				output.close();

			} catch (IOException e1) {
				e1.printStackTrace();
			}

		}
		long fileLastModifiedTime = localFile.lastModified();
		long diff_ms = (System.currentTimeMillis() - fileLastModifiedTime);

		long diff_minutes = diff_ms / (60 * 1000);
		long diff_hours = diff_minutes / 60;
		long maxHours = this.getExpireHours();
		if (maxHours > 0) {
			if (diff_hours > maxHours) { // 文件过期，先判断有没有网络
				NetworkChecker net = new NetworkChecker(this.context);

				if (net.isConnected()) {
					this.download();
				}
			}
		}

		return localFile.getAbsolutePath();

	}

	@Override
	public String getUrl() {
		// For city code "010" this gives ".../v2/010/hot".
		return "http://api.appserver.example/v2/" + cityCode + "/hot";// 热搜关键字
	}

}
