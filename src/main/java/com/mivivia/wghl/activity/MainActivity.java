/*
 * Runs the home screen: a looping image banner, a bill-number search box with a barcode scan
 * button, and tiles that open the query screens. initViews binds the views, fills the banner from
 * the cached JSON of a PagerLoader or falls back to one default image, then starts LoadItemsTask.
 * Every registered click is first gated on UserSession.isMember(), sending non-members to
 * LoginActivity. A typed, searched or scanned bill goes through searchOrder before
 * CustomsDetailActivity opens. Each onResume reads the "wgUpdate" preferences and may show an
 * update dialog.
 */
package com.mivivia.wghl.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.igexin.sdk.PushManager;
import com.mivivia.view.viewpager.AutoScrollViewPager;
import com.mivivia.wghl.R;
import com.mivivia.wghl.adapter.BannerViewPagerAdapter;
import com.mivivia.wghl.data.PagerLoader;
import com.mivivia.wghl.model.ImageItem;
import com.mivivia.wghl.net.ClientUtil;
import com.mivivia.wghl.net.ConfirmDialog;
import com.mivivia.wghl.net.ExitHelper;
import com.mivivia.wghl.net.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity implements
		ViewPager.OnPageChangeListener, View.OnClickListener {

	/** 图片轮播 */
	AutoScrollViewPager bannerPager;
	/** banner数据加载器 */
	PagerLoader bannerData;
	/** 轮播适配器 */
	BannerViewPagerAdapter bannerAdapter;
	/**
	 * bannerViews is filled only in the default-image fallback, while bannerPics and bannerUrls
	 * are filled in step with bannerItems from the cached data.
	 */
	List bannerViews = new ArrayList();
	List bannerPics = new ArrayList();
	List bannerUrls = new ArrayList();
	List bannerItems = new ArrayList();
	/** 轮播索引指示容器 */
	private LinearLayout dotContainer;
	private DisplayMetrics metrics;
	/** 当前轮播索引 */
	private int currentDot;

	/** 退出提醒框 */
	private ExitHelper exitHelper;

	/** 舱单查询 */
	LinearLayout manifestLayout;
	/** 转关单查询 */
	LinearLayout transportLayout;
	/** 查询税金 */
	LinearLayout taxesLayout;
	/** 商品检索 */
	LinearLayout commodityLayout;
	/** 企业查询 */
	LinearLayout companyLayout;
	/** 个人中心 */
	LinearLayout personalLayout;
	/** 扫描二维码按钮 */
	ImageView scanButton;
	/** 搜索框，关键字 */
	EditText searchEdit;
	/** 搜索按钮 */
	RelativeLayout searchButton;

	/**
	 * Request code for the scanner activity, matched again in onActivityResult so that only the
	 * scanner's result fills the search box.
	 */
	final int scanRequestCode = 0x0101;

	public void initViews() {
		metrics = new DisplayMetrics();
		// Fills metrics with the size of the default display.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		bannerPager = (AutoScrollViewPager) findViewById(R.id.banner_view_pager);
		dotContainer = (LinearLayout) findViewById(R.id.dot_container);
		exitHelper = new ExitHelper(this);
		manifestLayout = (LinearLayout) findViewById(R.id.manifest_query_view);
		personalLayout = (LinearLayout) findViewById(R.id.user_center_view);
		companyLayout = (LinearLayout) findViewById(R.id.company_query_view);
		commodityLayout = (LinearLayout) findViewById(R.id.commodity_query_view);
		taxesLayout = (LinearLayout) findViewById(R.id.taxes_estimated_view);
		transportLayout = (LinearLayout) findViewById(R.id.transport_query_view);
		scanButton = (ImageView) findViewById(R.id.scan_id);
		searchEdit = (EditText) findViewById(R.id.id);
		searchButton = (RelativeLayout) findViewById(R.id.search_button);

		scanButton.setOnClickListener(this);
		searchEdit.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		manifestLayout.setOnClickListener(this);
		commodityLayout.setOnClickListener(this);
		transportLayout.setOnClickListener(this);
		taxesLayout.setOnClickListener(this);
		personalLayout.setOnClickListener(this);
		companyLayout.setOnClickListener(this);

		searchEdit.addTextChangedListener(new MainSearchTextWatcher(this));
		searchEdit.setOnEditorActionListener(new SearchEditorListener(this));

		bannerData = new PagerLoader(this);
		// A null result skips parsing and leaves bannerItems empty, so the default-image branch
		// below runs.
		JSONObject json = bannerData.loadCached();
		if (json != null) {
			bannerData.parse(json);
			if (bannerData.items.size() > 0) {
				// bannerItems now refers to the loader's own list, so the dot count in setupBanner
				// follows the same data that BannerViewPagerAdapter gets from bannerData.
				bannerItems = bannerData.items;
				for (int i = 0; i < bannerItems.size(); i++) {
					ImageItem item = (ImageItem) bannerItems.get(i);
					bannerPics.add(item.getPic());
					bannerUrls.add(item.getUrl());
				}
				// Only reached with at least one item, which setupBanner needs because it selects
				// dot 0.
				setupBanner();
			}
		}
		// Covers both a missing cache and a cache that parsed to no items.
		if (bannerItems.size() <= 0) {
			ImageView view = new ImageView(this);
			view.setBackgroundResource(R.drawable.default_banner);
			// This adapter gets no page-change listener, so onPageSelected, which divides by
			// bannerData.getCount(), is registered only through setupBanner.
			view.setOnClickListener(new NoOpClickListener(this));
			bannerViews.add(view);
			// 设置轮播适配器
			bannerPager.setAdapter(new MainPagerAdapter(this));
		}
		// Started after the cached or default banner is already in place; setupBanner is written
		// to be called again, as its dot-count check shows.
		new LoadItemsTask(this).execute(new String[] {""});
	}

	/**
	 * 设置轮播
	 */
	final void setupBanner() {
		LayoutInflater inflater = LayoutInflater.from(this);
		// 创建轮播索引图标
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Margins are in pixels, so the gap between dots does not scale with screen density.
		lp.leftMargin = 10;
		// The indicator dots are inflated again only when the item count changed (the server's
		// banner may hold more or fewer items than the cached one).
		if (dotContainer.getChildCount() != bannerItems.size()) {
			dotContainer.removeAllViews();
			for (int i = 0; i < bannerItems.size(); i++) {
				ImageView img = (ImageView) inflater.inflate(
						R.layout.ver_scroll_viewpager_item, null);
				img.setLayoutParams(lp);
				dotContainer.addView(img);
			}
		}
		// Every dot is reset because reused dots may still show the selected drawable from an
		// earlier call.
		for (int i = 0; i < bannerItems.size(); i++) {
			View view = dotContainer.getChildAt(i);
			view.setBackgroundResource(R.drawable.indicator_normal);
		}

		// 设置默认轮播项
		currentDot = 0;
		// getChildAt(0) is non-null only while bannerItems has at least one entry.
		View dot = dotContainer.getChildAt(currentDot);
		dot.setBackgroundResource(R.drawable.indicator_selected);

		// 设置轮播适配器
		bannerAdapter = new BannerViewPagerAdapter(this, bannerData)
				.setInfiniteLoop(true);
		bannerPager.setAdapter(bannerAdapter);
		// 添加自动轮询
		bannerPager.setInterval(5000L);
		bannerPager.startAutoScroll();
		// 设置paper滚动速度
		double scrollerDurationFactor = 1.0;
		bannerPager.setScrollDurationFactor(scrollerDurationFactor);
		bannerPager.setOnPageChangeListener(this);
		// 设置第一项为中间一项，为了实现无限滚动
		bannerPager.setCurrentItem(bannerItems.size() * 1000);
	}

	public void searchOrder() {
		String bill = searchEdit.getText().toString().trim();
		// Anything shorter than 18 characters after trimming is rejected with a toast before the
		// format check. A 17-character entry never reaches checkBillNo.
		if (bill.trim().length() < 18) {
			Toast.makeText(getApplicationContext(),
					getResources().getString(R.string.bill_num_not_correct),
					Toast.LENGTH_SHORT).show();
		} else {
			if (bill.equals("")) {
				Toast.makeText(
						getApplicationContext(),
						getResources().getString(
								R.string.bill_num_can_not_be_null), Toast.LENGTH_SHORT).show();
			}
			// ClientUtil.checkBillNo decides the format, and a passing bill is handed to
			// CustomsDetailActivity under the "order" extra.
			if (ClientUtil.checkBillNo(bill)) {
				Intent intent = new Intent(getApplicationContext(),
						CustomsDetailActivity.class);
				Bundle extras = new Bundle();
				extras.putString("order", bill);
				intent.putExtras(extras);
				startActivity(intent);
			} else {
				Toast.makeText(
						getApplicationContext(),
						getResources().getString(
								R.string.bill_num_not_exist_please_check), Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Other request codes fall through without action. A cancelled scan leaves the search box
		// unchanged.
		case scanRequestCode:
			if (resultCode == RESULT_OK) {
				MobclickAgent.onEvent(this, "Ticket_BarScanSucess");
				Bundle bundle = data.getExtras();
				// The scanned text from the "result" extra is put in the box and searched just as
				// a tap on the search button would, so the same length and format rules apply.
				searchEdit.setText(bundle.getString("result"));
				searchOrder();
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// Non-members are sent to login on any tap, including the search field, and no analytics
		// event is logged for that tap.
		if (!UserSession.isMember()) {
			startActivity(new Intent(getApplicationContext(),
					LoginActivity.class));
		} else {
			// One parameter map per click. Only the "type" key is written, so a later put replaces
			// the earlier value.
			HashMap<String, String> params = new HashMap<String, String>();
			switch (v.getId()) {
			// 扫描条形码按钮点击
			case R.id.scan_id:
				MobclickAgent.onEvent(this, "Ticket_BarScanButtonClicked");
				Intent intent = new Intent();
				intent.setClass(getApplicationContext(),
						MipcaActivityCapture.class);
				// FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing scanner instance in
				// the task rather than stacking a second one.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivityForResult(intent, scanRequestCode);
				break;
			// 输入框点击
			case R.id.id:
				// Tapping the search field only records an analytics event; the search itself runs
				// from the button, the scan result or the editor listener.
				params.put("type", "ticket_search");
				MobclickAgent.onEvent(this, "Home_ItemClicked", params);
				break;
			// 搜索框搜索按钮点击
			case R.id.search_button:
				searchOrder();
				break;
			// 舱单查询点击
			case R.id.manifest_query_view:
				params.put("type", "cangdan");
				MobclickAgent.onEvent(this, "Home_ItemClicked", params);
				startActivity(new Intent(getApplicationContext(),
						ManifestQueryActivity.class));
				break;
			// 转关单查询点击
			case R.id.transport_query_view:
				params.put("type", "zhuanguandan");
				MobclickAgent.onEvent(this, "Home_ItemClicked", params);
				params.put("type", "cangdan");
				MobclickAgent.onEvent(this, "Home_ItemClicked", params);
				startActivity(new Intent(getApplicationContext(),
						TransportQueryActivity.class));
				break;
			// 税金试算点击
			case R.id.taxes_estimated_view:
				params.put("type", "shuijin");
				MobclickAgent.onEvent(this, "Home_ItemClicked", params);
				startActivity(new Intent(getApplicationContext(),
						TaxesEstimatedActivity.class));
				break;
			// 商品检索按钮点击
			case R.id.commodity_query_view:
				params.put("type", "category_search");
				MobclickAgent.onEvent(this, "Home_ItemClicked", params);
				startActivity(new Intent(getApplicationContext(),
						CommodityListActivity.class));
				break;
			// 企业查询点击
			case R.id.company_query_view:
				params.put("type", "company_search");
				MobclickAgent.onEvent(this, "Home_ItemClicked", params);
				startActivity(new Intent(getApplicationContext(),
						CompanyActivity.class));
				break;
			// 个人中心点击
			case R.id.user_center_view:
				params.put("type", "user_center");
				MobclickAgent.onEvent(this, "Home_ItemClicked", params);
				startActivity(new Intent(getApplicationContext(),
						PersonalCenterActivity.class));
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_page_view);
		initViews();
		// Push initialisation runs after the views are built and uses the application context
		// rather than the activity.
		PushManager.getInstance().initialize(
				this.getApplicationContext());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key is always consumed here, and ExitHelper decides whether the app
			// actually exits.
			exitHelper.handleBackPress();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Map the virtual pager position to a real banner index. With 4 items, position 4001 gives
		// index 1; setupBanner keeps one dot per item.
		int pos = position % bannerData.getCount();
		// currentDot still holds the previous index, so only the old dot and the new dot change
		// drawable.
		View v = dotContainer.getChildAt(currentDot);
		v.setBackgroundResource(R.drawable.indicator_normal);
		View dot = dotContainer.getChildAt(pos);
		dot.setBackgroundResource(R.drawable.indicator_selected);
		currentDot = pos;
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Update details are read from the private "wgUpdate" preferences on every resume, so the
		// dialog returns each time the screen resumes while the flags stay set.
		SharedPreferences preferences = getSharedPreferences("wgUpdate", MODE_PRIVATE);
		final String updateUrl = preferences.getString("updateUrl", "");
		final boolean forceUpdate = preferences.getBoolean("forceUpdate",false);
		boolean hasUpdate = preferences.getBoolean("haveupdate", false);
		// The dialog needs both a non-empty update URL and the "haveupdate" flag. The URL and
		// forceUpdate are passed to UpdateCheckCallbackImpl, which handles the confirm.
		if (!updateUrl.equals("") && hasUpdate) {
			String newVersion = preferences.getString("newVersion", "");
			String description = preferences.getString("updateDescription", "");
			ConfirmDialog dialog = new ConfirmDialog(this);
			dialog.setTitle(getString(R.string.soft_update_title)).setMessage(
					"你好" + newVersion + "版本发布了是否要更新？\n" + description).setNegativeText(
					getString(R.string.soft_update_no)).setPositiveText(
					getString(R.string.soft_update_updatebtn))
					.setConfirmListener(new UpdateCheckCallbackImpl(this, updateUrl, forceUpdate))
					.show();
		}
	}

}
