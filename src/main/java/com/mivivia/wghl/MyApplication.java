/*
 * Holds process-wide state for the app: the application context, a list of tracked activities, the
 * current page name, the channel and an update-check flag. onCreate stores the context and
 * instance, loads the user session, sets up the image loader, and appends the version and channel
 * to the HTTP agent. It then reads the checkUpdate meta-data. getStorageRoot, getAppVersion and
 * getChannel read appContext, so they depend on onCreate having run. Activities join the list
 * through addActivity, and exitApp finishes every one of them before ending the process.
 */
package com.mivivia.wghl;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.mivivia.wghl.net.UserSession;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.weibo.sdk.android.WeiboAuthListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class MyApplication extends Application {
	// Custom Activity Manager
	public List activities = new LinkedList();
	public static MyApplication instance;
	public boolean active = true;// 应用程序是否在活动状态
	public boolean multiSelect = false;
	private static boolean enabled = true;
	private static String currentPage = "personalCenter";
	private static String defaultPage = "personalCenter";
	public static Context appContext = null;
	/**
	 * Set only in onCreate, from the checkUpdate meta-data value.
	 */
	private static boolean updateCheckEnabled;
	private static String channel = null;
	public static List selectedOptions;
	static WeiboAuthListener weiboAuthListener;

	// Sets up the image loader with a disk cache under the storage root
	public static void initImageLoader(Context context) {

		// With external storage mounted this is "<external>/wgapp/imgcache/"; otherwise it falls
		// under the internal cache directory.
		String cacheDir = getStorageRoot()+"/imgcache/";

		File file = new File(cacheDir);
		// mkdirs creates the storage root too when it is missing.
		if (!file.exists()) {
			file.mkdirs();
		}
		// One loader thread with LIFO order, so the most recently requested image loads first; the
		// disk cache is capped at 50 MB and 1000 files.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPriority(3)
				.denyCacheImageMultipleSizesInMemory()
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.diskCache(new UnlimitedDiskCache(file, null, new HashCodeFileNameGenerator()))
				.diskCacheSize(50 * 1024 * 1024)
				.diskCacheFileCount(1000)
				.threadPoolSize(1).build();
		ImageLoader.getInstance().init(config);
	}
	
	public static void setCurrentPage(String currentPage) {
		MyApplication.currentPage = currentPage;
	}
	public static WeiboAuthListener getWeiboAuthListener(){
		return weiboAuthListener;
	}

	/**
	 * Returns the instance stored by onCreate, and creates one only if none has been stored yet.
	 */
	public static  MyApplication getInstance() {
		if (instance == null){
			instance = new MyApplication();
		}

		return instance;
	}

	/**
	 * The else branch reads appContext, so this needs onCreate to have run when external storage
	 * is not mounted.
	 */
	public static String  getStorageRoot() {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			return Environment.getExternalStorageDirectory().toString() + "/wgapp";
		} else {
			return appContext.getCacheDir().getAbsolutePath();
		}
	}

	/**
	 * Produces "versionName:vversionCode", for example "1.2:v12"; if the package lookup throws,
	 * the result is "".
	 */
	public static String getAppVersion() {
		String version = "";
		try {
			PackageInfo info = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
			version += info.versionName;
			version += ":v";
			version += info.versionCode;

		} catch (Exception e) {

		}
		return version;
	}

	/**
	 * The first non-empty result is kept in the static field, so later calls skip the lookup. A
	 * missing UMENG_CHANNEL key, a missing package or a null metaData bundle (caught as
	 * NullPointerException) all give "guanfang".
	 */
	public static String getChannel() {
		if (channel == null || channel.length() < 1) {
			try {
				ApplicationInfo appInfo = appContext.getPackageManager()
						.getApplicationInfo(appContext.getPackageName(),
								PackageManager.GET_META_DATA);
				channel = appInfo.metaData.getString("UMENG_CHANNEL");
				if (channel == null) {
					channel = "guanfang";
				}
			} catch (PackageManager.NameNotFoundException e) {
				channel = "guanfang";
			} catch (NullPointerException e) {
				channel = "guanfang";
			}
		}

		return channel;
	}

	// This is used for exiting application
	public void exitApp() {
		Iterator iterator = activities.iterator();
		while (iterator.hasNext()) {
			Activity activity = (Activity) iterator.next();
			activity.finish();
		}
		System.exit(0);
	}
	//this is used for adding activity to the activitys list
	public void addActivity(Activity activity) {
		activities.add(activity);
	}
	//this is used for removing the activity from the activitys list and finishing it
	public void removeActivity(Activity activity)
	{
		activities.remove(activity);
		activity.finish();
		
	}
	//starts the splash screen unless the first activity is the main one, otherwise goes back
	public void returnToMain(Activity activity){
		// getLocalClassName is relative to the package, hence "activity.MainActivity". An empty
		// list makes get(0) throw.
		if (!((Activity) activities.get(0)).getLocalClassName().equals("activity.MainActivity")) {
			ComponentName cn = new ComponentName("com.mivivia.wghl", "com.mivivia.wghl.activity.Splash");
			try {
				// Starts Splash as a launcher entry in a new task, then finishes the calling
				// activity.
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_LAUNCHER);
				intent.setComponent(cn);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent);
				activity.finish();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			activity.onBackPressed();
		}
		
	}

	@Override
	public void onCreate() {
		super.onCreate();
		appContext = getApplicationContext();
		instance = this;
		new UserSession(appContext);
		UserSession.ensureLoaded();
		// Initialize the image loader
		initImageLoader(appContext);
		// Replaced with a new empty list each time the application is created.
		MyApplication.selectedOptions = new ArrayList<>();
		//设置应用程序的agent
		System.setProperty("http.agent", System.getProperty("http.agent") + " wetrade:" + getAppVersion() + ":" + getChannel());

		// Defaults to 1 (enabled). A missing meta-data bundle also keeps 1, and any other value
		// turns checks off.
		int checkUpdateOption = 1;
		try {
			ApplicationInfo appInfo = getPackageManager()
					.getApplicationInfo(getPackageName(),
							PackageManager.GET_META_DATA);
			checkUpdateOption = appInfo.metaData.getInt("checkUpdate", 1);
		} catch (PackageManager.NameNotFoundException e) {
		} catch (NullPointerException e) {
		}
		if (checkUpdateOption == 1) {
			updateCheckEnabled = true;
		} else {
			updateCheckEnabled = false;
		}

	}

}
