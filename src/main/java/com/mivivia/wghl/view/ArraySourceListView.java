/*
 * Base for paged, pull-to-refresh list screens. A subclass constructor sets adapter, dataList,
 * controller and callback and then calls initView. That call must come last because initView binds
 * adapter to the list and starts the first load. The list's listeners and each LoadDataTask get
 * this instance. A load starts with "" for the first page or a refresh, and with "more" for the
 * next page.
 */
package com.mivivia.wghl.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.mivivia.wghl.R;
import com.mivivia.wghl.activity.CustomsDetailActivity;
import com.mivivia.wghl.api.PageLoader;
import com.mivivia.wghl.data.ResultList;
import com.mivivia.wghl.callbacks.PageListener;
import com.mivivia.wghl.net.NetworkChecker;

@SuppressLint("NewApi")
public class ArraySourceListView implements AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener {
	protected BaseAdapter adapter;
	protected ResultList dataList;
	protected PageLoader controller;
	protected PageListener callback;
	protected View rootView;
	protected Activity activity;
	protected CustomListView listView;
	protected boolean refreshing = false;
	View retryButton;
	View emptyView;
	View loadingView;

	public ArraySourceListView(Activity parent) {
		activity = parent;
	}

	public void initView() {
		rootView = LayoutInflater.from(activity).inflate(
				R.layout.list_datasource, null);
		listView = (CustomListView) this.rootView.findViewById(R.id.listview);
		retryButton = this.rootView.findViewById(R.id.navigation_back_button);
		emptyView = this.rootView.findViewById(R.id.empty_page);
		loadingView = this.rootView.findViewById(R.id.loading_page);
		retryButton.setOnClickListener(new ReloadClickListener(this));
		// Build.VERSION.SDK is a string, so it is parsed; from API level 10 the list's overscroll
		// effect is turned off.
		if (Integer.parseInt(Build.VERSION.SDK) >= 10) {
			listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		listView.setOnRefreshListener(new ArraySourceRefreshListener(this));
		listView.setOnLoadListener(new ArraySourceLoadMoreListener(this));
		// While the first load runs, the list is disabled, load-more is off and the loading page
		// shows.
		listView.setEnabled(false);
		listView.setCanLoadMore(false);
		loadingView.setVisibility(View.VISIBLE);
		new LoadDataTask(this).execute("");

	}

	public View getRootView() {
		return this.rootView;
	}

	public void refreshAdapter() {
		adapter.notifyDataSetChanged();
	}

	public void refreshData() {
		NetworkChecker checker = new NetworkChecker(activity);
		// Offline, the list's refresh state is closed at once and a centred toast asks for a
		// network check; no task starts.
		if (!checker.isConnected()) {
			listView.onRefreshComplete();
			Toast toast = Toast.makeText(activity, R.string.checknetwork,
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			return;
		}
		listView.setEnabled(false);
		listView.prepareRefresh();
		refreshing = true;
		new LoadDataTask(this).execute("");
	}

	public void loadMore() {
		NetworkChecker checker = new NetworkChecker(activity);
		if (!checker.isConnected()) {
			listView.onLoadMoreComplete();
			Toast toast = Toast.makeText(activity, R.string.checknetwork,
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			return;
		}
		// The list is disabled while the next page is fetched.
		listView.setEnabled(false);
		new LoadDataTask(this).execute("more");
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Returning false leaves the long press unconsumed.
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The default click opens the customs detail screen with an empty order; subclasses
		// replace it.
		Intent intent = new Intent(activity, CustomsDetailActivity.class);
		intent.putExtra("order", "");
		activity.startActivity(intent);
	}
}
