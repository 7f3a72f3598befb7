/*
 * Runs keyword search over commodities: a grid of hot keywords from a rotating list, up to six
 * recent keywords, and a paged result list. search saves the keyword, resets the PageLoader, gives
 * the keyword to the search source and starts a load task whose results show through a
 * TwoLineAdapter backed by ReportList. Back from the results restores the history view, and back
 * from the history view finishes. History is one "@#"-separated string stored under its own key,
 * with the newest keyword at the end.
 */
package com.mivivia.wghl.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mivivia.wghl.R;
import com.mivivia.wghl.api.PageLoader;
import com.mivivia.wghl.service.CommoditySearchSource;
import com.mivivia.wghl.net.SharedPrefsHelper;
import com.mivivia.wghl.net.ViewClickHandler;
import com.mivivia.wghl.view.CustomListView;
import com.mivivia.wghl.view.ListViewForScroll;

import java.util.ArrayList;
import java.util.List;

public class CommodityActivity extends BaseActivity implements View.OnClickListener {
	com.mivivia.wghl.data.ReportList resultData;
	com.mivivia.wghl.data.RotatingStringList categoryDao;
	PageLoader searchPresenter;
	CommoditySearchSource searchSource;
	
	AutoCompleteTextView searchInput;
	Button searchButton;
	View clearButton;
	CustomListView resultList;
	private TextView clearHistoryText;
	View loadingView;
	View resultContainer;
	View firstPageView;
	LinearLayout historyBox;

	private LinearLayout historyOuter;
	com.mivivia.wghl.adapter.TwoLineAdapter resultAdapter;
	private ListViewForScroll historyList;
	com.mivivia.wghl.adapter.ButtonListAdapter hotKeywordAdapter;
	private GridView hotKeywordGrid;
	com.mivivia.wghl.adapter.TextListAdapter historyAdapter;
	private final int maxHistory = 10;
	private SharedPrefsHelper keyValueStore;
	private String historyKey = "history_commodity";

	List historyItems = new ArrayList();
	List categories = new ArrayList();
	private final String separator = "@#";

	private void saveHistory(String keyword) {
		String history = keyValueStore.getString(getApplicationContext(),
				historyKey);
		// Prefixing the separator lets the first entry match as a whole word. The old copy is
		// removed, the added prefix is stripped, and the keyword is re-appended. Example: "a@#b@#"
		// with "a" gives "@#a@#b@#", then "@#b@#", then "b@#", then "b@#a@#".
		history = (separator + history).replace(separator + keyword + separator, separator).substring(separator.length());
		history += keyword + separator;
		keyValueStore.putString(getApplicationContext(), historyKey, history);
	}

	final void showKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// toggleSoftInput shows or hides depending on the keyboard's current state.
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
	}

	final void search() {
		hideKeyboard();
		// Trimmed input; blank input leaves the screen unchanged and saves nothing.
		String keyword = searchInput.getText().toString().trim();
		if (!keyword.equals("")) {
			saveHistory(keyword);
			historyOuter.setVisibility(View.GONE);
			// Paging is reset before the new keyword is set, so results start again from the first
			// page.
			searchPresenter.reset();
			loadingView.setVisibility(View.VISIBLE);
			resultContainer.setVisibility(View.GONE);
			searchSource.setKeyword(keyword);
			new CommodityLoadTask(this).execute(new String[]{""});
			MobclickAgent.onEvent(this, "Category_KeySearch");
		}
	}

	final void loadHistory() {
		if (historyItems.size() > 0)
			historyItems.clear();

		int limit = 1;
		String history = keyValueStore.getString(getApplicationContext(),
				historyKey);

		Log.d("获取的history", history + "---");
		if (!history.equals("")) {
			// Walks from the end, where the newest keywords sit; limit starts at 1, so at most six
			// keywords are kept.
			String[] items = history.split(separator);

			// newest keywords are at the end, so walk backwards
			for (int i = items.length - 1; i >= 0; i--) {
				if (limit > 6)
					break;
				historyItems.add(items[i]);
				limit++;
			}

			if (historyItems.size() > 0)
				historyBox.setVisibility(View.VISIBLE);
			else
				historyBox.setVisibility(View.GONE);

			// The adapter is handed the same list instance that was just refilled.
			historyAdapter.setItems(historyItems);
			historyAdapter.notifyDataSetChanged();

		} else {
			// An empty history string leaves the list and the box as they were.
			Log.d("history=null", "--");
		}
	}
	private void clearHistory() {
		try {
			// Removing the key is wrapped in a try. Only the box is hidden; historyItems keeps its
			// contents until the next loadHistory call.
			keyValueStore.remove(getApplicationContext(), historyKey);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (historyBox.getVisibility() == View.VISIBLE)
			historyBox.setVisibility(View.GONE);
	}
	void initViews() {
		new ViewClickHandler(this, R.id.top_bar_back_button);
		// The store is obtained before anything here can read or write history.
		keyValueStore = SharedPrefsHelper.getInstance(getApplicationContext());
		resultData = new com.mivivia.wghl.data.ReportList(this);
		searchSource = new CommoditySearchSource(this);
		resultAdapter = new com.mivivia.wghl.adapter.TwoLineAdapter(this);
		resultAdapter.setDataSource(resultData);
		resultList.setAdapter(resultAdapter);
		searchPresenter = new PageLoader(this);
		searchPresenter.setSource(searchSource);
		historyBox = (LinearLayout) findViewById(R.id.history_box);
		historyOuter = (LinearLayout) findViewById(R.id.history_outer);
		clearHistoryText = (TextView) findViewById(R.id.clear_history);
		historyList = (ListViewForScroll) findViewById(R.id.keyword_history_list);
		hotKeywordGrid = (GridView) findViewById(R.id.hot_keywords_grid);


		clearHistoryText = (TextView) findViewById(R.id.clear_history);
		clearHistoryText.setOnClickListener(this);

		// The history box stays hidden until loadHistory finds at least one keyword.
		historyBox.setVisibility(View.GONE);

		historyAdapter = new com.mivivia.wghl.adapter.TextListAdapter(getApplicationContext(), historyItems);
		hotKeywordAdapter = new com.mivivia.wghl.adapter.ButtonListAdapter(getApplicationContext());
		hotKeywordGrid.setAdapter(hotKeywordAdapter);
		historyList.setAdapter(historyAdapter);

		hotKeywordGrid.setOnItemClickListener(new CommodityHotWordClickListener(this));

		historyList.setOnItemClickListener(new CommodityHistoryItemClickListener(this));

		clearButton = findViewById(R.id.clear_search_button);

		searchInput = (AutoCompleteTextView) findViewById(R.id.search_input);
		searchButton = (Button) findViewById(R.id.top_bar_right_button);
		searchInput.addTextChangedListener(new CommoditySearchTextWatcher(this));

		clearButton.setOnClickListener(this);
		clearButton.setVisibility(View.GONE);
		searchButton.setOnClickListener(this);
		searchInput.setOnFocusChangeListener(new CommodityFocusListener(this));

		searchInput.setOnKeyListener(new CommodityKeyListener(this));

		searchInput.setOnClickListener(new CommodityClickListener(this));
		resultList.setOnItemClickListener(new CommodityItemClickListener(this));

		resultList.setOnLoadListener(new CommodityLoadMoreListener(this));

		categoryDao = new com.mivivia.wghl.data.RotatingStringList(this, "category");
		resultList.setVisibility(View.GONE);

		// The first batch from the rotating category list fills the hot-keyword grid.
		categories = categoryDao.nextBatch();
		hotKeywordAdapter.setItems(categories);
		hotKeywordAdapter.notifyDataSetChanged();

	}

	@Override
	public void onBackPressed() {
		// When neither the result list nor its container is visible, the screen is on history and
		// finishes. Otherwise the results are cleared and the history view restored and reloaded.
		if (resultList.getVisibility() != View.VISIBLE
				&& resultContainer.getVisibility() != View.VISIBLE)
			finish();
		else {
			historyOuter.setVisibility(View.VISIBLE);
			loadHistory();
			resultList.setVisibility(View.GONE);
			resultContainer.setVisibility(View.GONE);
			if (resultData.count() != 0)
				resultData.clear();
			resultAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
		// Both the search button and the content_view page start a search. Any other TextView
		// routed here has its text used as the keyword.
		switch (v.getId()) {
		case R.id.top_bar_right_button:
			search();
			break;
		case R.id.clear_search_button:
			clearButton.setVisibility(View.GONE);
			searchInput.setText("");
			resultContainer.setVisibility(View.GONE);
			resultList.setVisibility(View.GONE);
			firstPageView.setVisibility(View.GONE);
			historyOuter.setVisibility(View.VISIBLE);
			break;
		case R.id.content_view:
			search();
			break;
		case R.id.clear_history:
			clearHistory();
			break;
		default:
			if (v instanceof TextView) {
				String keyword = ((TextView) v).getText().toString();
				searchInput.setText(keyword);
				searchInput.setSelection(keyword.length());
				// A threshold of 100 characters keeps the autocomplete dropdown from opening over
				// the text set here.
				searchInput.setThreshold(100);
				MobclickAgent.onEvent(this, "Category_KeySearchHot");
				search();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.commodity_search_layout);

		// These views are looked up before initViews because initViews calls setAdapter and
		// listeners on resultList.
		resultContainer = findViewById(R.id.commodity_result_container);
		loadingView = findViewById(R.id.progress_view);
		firstPageView = findViewById(R.id.content_view);
		firstPageView.setOnClickListener(this);

		resultList = (CustomListView) findViewById(R.id.commodit_result_list);
		// Pull-to-refresh and load-more start disabled.
		resultList.setCanLoadMore(false);
		resultList.setCanRefresh(false);
		initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is sent to onBackPressed; every key returns false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
		}
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Analytics session tracking is paired with the onResume call below.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
