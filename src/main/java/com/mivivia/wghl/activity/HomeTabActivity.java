/*
 * Hosts three tabs, home, archive and personal center, each running its own activity, and restyles
 * the tab bar when the selection changes. initTabs rebuilds all tabs with ids "1" to "3", which
 * onTabChanged maps back to indexes 0 to 2. The archive tab is for members only: non-members who
 * pick it are sent to login and put back on home. onStart applies a tab index stored in the
 * "TabActivity" preferences and rebuilds the tabs if the login state has changed, and onResume
 * offers an update dialog built from the "wgUpdate" preferences.
 */
package com.mivivia.wghl.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.mivivia.wghl.R;
import com.mivivia.wghl.net.ConfirmDialog;
import com.mivivia.wghl.net.UserSession;

public class HomeTabActivity extends TabActivity implements TabHost.OnTabChangeListener{
	/**
	 * Static so other activities, such as the home screen, can switch tabs through selectTab.
	 */
	public static TabHost tabHost;
	/**
	 * Set once this activity has been created.
	 */
	public static boolean initialized=false;
	TextView homeLabel, archiveLabel, personalLabel;
	private ImageView homeIcon, archiveIcon, personalIcon;
	private int screenWidth=0, screenHeight=0, pendingTab=0;
	View homeIndicator, archiveIndicator, personalIndicator;
	int currentTab=0;
	Intent[] tabIntents = new Intent[3];
	/**
	 * Membership state when the tabs were last built; onStart compares it to detect a login or
	 * logout.
	 */
	boolean loggedIn=false;
	
	/**
	 * Clears existing tabs first, so repeat calls from onStart replace the tabs instead of adding
	 * duplicates. Each tab intent carries a cat_id of 1, 2 or 3, and only the home tab is styled
	 * as selected at build time.
	 */
	void initTabs(){
		tabHost = getTabHost();
		tabHost.clearAllTabs();
		int[] catIds={1,2,3};
		TabHost.TabSpec tab;
		for(int count=0; count<catIds.length; count++){
			tabIntents[count] = new Intent();
			tabIntents[count].putExtra("cat_id", catIds[count]);
				View view = LayoutInflater.from(tabHost.getContext()).inflate(R.layout.home_custom_tab,
						null);
				if (count == 0) {
					tabIntents[count].setClass(this, HomeActivity.class);
					homeLabel = (TextView) view.findViewById(R.id.TextView_Title);
					homeLabel.setText("首页");
					homeIcon = (ImageView) view.findViewById(R.id.ImageView_Image);
					homeIndicator = view.findViewById(R.id.indicator);
					styleTab(homeLabel, homeIcon, homeIndicator, getResources().getColor(R.color.tabHighlighted), R.drawable.tab_home_on, View.VISIBLE);
				}
				if (count == 1) {
					tabIntents[count].setClass(this, MyPortfolioActivity.class);
					archiveLabel = (TextView) view.findViewById(R.id.TextView_Title);
					archiveLabel.setText("档案");
					archiveIcon = (ImageView) view.findViewById(R.id.ImageView_Image);
					archiveIndicator = view.findViewById(R.id.indicator);
					styleTab(archiveLabel, archiveIcon, archiveIndicator, getResources().getColor(R.color.tabNormal), R.drawable.tab_archive_off, View.GONE);
				}
				if (count == 2) {
					tabIntents[count].setClass(this, PersonalCenterActivity.class);
					personalLabel = (TextView) view.findViewById(R.id.TextView_Title);
					personalLabel.setText("个人中心");
					personalIcon = (ImageView) view.findViewById(R.id.ImageView_Image);
					personalIndicator = view.findViewById(R.id.indicator);
					styleTab(personalLabel, personalIcon, personalIndicator, getResources().getColor(R.color.tabNormal), R.drawable.tab_personal_off, View.GONE);
				}
				// The tab id is the one-based index as a string, which onTabChanged matches on.
				tab = tabHost.newTabSpec(String.valueOf(count + 1)).setIndicator(view).setContent(tabIntents[count]);
				tabHost.addTab(tab);
				tabHost.setOnTabChangedListener(this);
		}
	}

	public void selectTab(int index){
		tabHost.setCurrentTab(index);
	}

	/**
	 * Highlights the tab at the given index and shows its indicator, resetting the other two to
	 * normal with hidden indicators; any other index leaves the styles unchanged.
	 */
	public void updateTabStyles(int currentTabIndex){
		switch(currentTabIndex){
			case 0:
				styleTab(homeLabel, homeIcon, homeIndicator, getResources().getColor(R.color.tabHighlighted), R.drawable.tab_home_on, View.VISIBLE);
				styleTab(archiveLabel, archiveIcon, archiveIndicator, getResources().getColor(R.color.tabNormal), R.drawable.tab_archive_off, View.GONE);
				styleTab(personalLabel, personalIcon, personalIndicator, getResources().getColor(R.color.tabNormal), R.drawable.tab_personal_off, View.GONE);
				break;
			case 1:
				styleTab(homeLabel, homeIcon, homeIndicator, getResources().getColor(R.color.tabNormal), R.drawable.tab_home_off, View.GONE);
				styleTab(archiveLabel, archiveIcon, archiveIndicator, getResources().getColor(R.color.tabHighlighted), R.drawable.tab_archive_on, View.VISIBLE);
				styleTab(personalLabel, personalIcon, personalIndicator, getResources().getColor(R.color.tabNormal), R.drawable.tab_personal_off, View.GONE);
				break;
			case 2:
				styleTab(homeLabel, homeIcon, homeIndicator, getResources().getColor(R.color.tabNormal), R.drawable.tab_home_off, View.GONE);
				styleTab(archiveLabel, archiveIcon, archiveIndicator, getResources().getColor(R.color.tabNormal), R.drawable.tab_archive_off, View.GONE);
				styleTab(personalLabel, personalIcon, personalIndicator, getResources().getColor(R.color.tabHighlighted), R.drawable.tab_personal_on, View.VISIBLE);	
				break;
		}
	}

	private void styleTab(TextView label, ImageView icon, View indicator, int textColor, int icon_id, int indicator_state){
		label.setTextColor(textColor);
		icon.setImageResource(icon_id);
		indicator.setVisibility(indicator_state);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_tabs);
		initialized=true;
		DisplayMetrics displayMetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
		loggedIn=UserSession.isMember();
		initTabs();

		tabHost.setCurrentTab(0);
	}

	@Override
	protected void onResume() {
		super.onResume();
		SharedPreferences updatePrefs = getSharedPreferences("wgUpdate", MODE_PRIVATE);
		String updateUrl = updatePrefs.getString("updateUrl", "");
		boolean forceUpdate = updatePrefs.getBoolean("forceUpdate", false);
		boolean haveUpdate = updatePrefs.getBoolean("haveupdate", false);
		// The dialog appears only when an update URL is stored and the update flag is set, and it
		// is shown again on every resume while both hold.
		if (!updateUrl.equals("") && haveUpdate) {
			String latestVersion = updatePrefs.getString("newVersion", "");
			String updateDescription = updatePrefs.getString("updateDescription", "");
			// The confirm callback receives the update URL and the force flag.
			new ConfirmDialog(this).setTitle(getString(R.string.upgrade_dialog_title)).setMessage("你好" + latestVersion + "版本发布了是否要更新？\n" + updateDescription).setPositiveText(getString(R.string.upgrade_now)).setNegativeText(getString(R.string.upgrade_postpone)).setConfirmListener(new UpdateCheckCallbackImpl(this, updateUrl, forceUpdate)).show();
		}
	}

	@Override
	protected void onStart() {
      super.onStart();
        Log.d("onStart", "onStart");
		// A stored non-zero index is applied once and then reset to 0, so it does not apply again
		// on the next start.
		int tabIndex = getSharedPreferences("TabActivity", MODE_PRIVATE).getInt("index",0);
		if (tabIndex!= 0) {
			tabHost.setCurrentTab(tabIndex);
			getSharedPreferences("TabActivity", MODE_PRIVATE).edit().putInt("index",0).commit();
		}
		// rebuild the tabs when the login state changed while away
		if (loggedIn!=UserSession.isMember()){
			loggedIn=UserSession.isMember();
			initTabs();
			// the rebuilt tabs start on the first one; the stored tab is selected again
			tabHost.setCurrentTab(tabIndex);
		}
	}

	@Override
	public void onTabChanged(String tabId) {
		// Tab ids are compared case-insensitively.
		if(tabId.equalsIgnoreCase("1")){
			currentTab=0;
			updateTabStyles(currentTab);
		}else if(tabId.equalsIgnoreCase("2")){
			if(UserSession.isMember()){
				currentTab=1;
				updateTabStyles(currentTab);
			}else{
				// A non-member picking the archive tab goes to login and is put back on home,
				// which restyles the bar through this same listener.
				Intent intent = new Intent(this, LoginActivity.class);
				startActivity(intent);
				selectTab(0);
			}
		}else if(tabId.equalsIgnoreCase("3")){
			currentTab=2;
			updateTabStyles(currentTab);
		}
	}
}
