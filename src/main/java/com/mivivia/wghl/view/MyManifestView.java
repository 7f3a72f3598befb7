/*
 * Manifest list page that inflates its own layout and loads pages of records through
 * LoadManifestTask. The constructor binds a ShipmentAdapter to the items list, wires the tap,
 * refresh and load-more listeners, shows the progress view and requests page 0. parseResponse
 * turns each JSON page into TextRecord rows, replacing the list unless loadingMore is set, in
 * which case it appends. refreshData and loadMore check connectivity before any request, and
 * loadMore advances the page counter first.
 */
package com.mivivia.wghl.view;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.mivivia.wghl.R;
import com.mivivia.wghl.adapter.ShipmentAdapter;
import com.mivivia.wghl.api.CabinorderRequest;
import com.mivivia.wghl.model.TextRecord;
import com.mivivia.wghl.net.NetworkChecker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyManifestView extends ArraySourceListView{
	/**
	 * Copied from each response's eof flag.
	 */
	boolean eof = false;
	/**
	 * Page number last requested. 0 is the first page, and loadMore increments it before each
	 * request.
	 */
	int page = 0;
	Activity hostActivity;
	/**
	 * Set by loadMore so that a parsed page is appended instead of replacing the rows.
	 */
	boolean loadingMore = false;
	ShipmentAdapter shipmentAdapter;
	 View manifestEmptyView,progressView,retryView;
	 CustomListView manifestListView;
	 private View contentView;
	 CabinorderRequest dataSource ;
	 /**
	  * Row store shared with shipmentAdapter and read by MyManifestItemClickListener at position -
	  * 1.
	  */
	 List<TextRecord> items = new ArrayList<TextRecord>();
	 public MyManifestView(Activity parent) {
		super(parent);
		hostActivity = parent;
		shipmentAdapter = new ShipmentAdapter(parent,items);
		contentView = LayoutInflater.from(parent).inflate(R.layout.tab_trf_item, null);
		manifestListView = (CustomListView) contentView.findViewById(R.id.tab_trf_list);
		manifestEmptyView = contentView.findViewById(R.id.empty_view);
		retryView = contentView.findViewById(R.id.retry_view);
		progressView = contentView.findViewById(R.id.progressBar1);
		retryView.setOnClickListener(new MyManifestRetryListener(this));
		// On SDK level 10 and above, the list's over-scroll effect is turned off.
		if (Integer.parseInt(Build.VERSION.SDK) >= 10) {
			manifestListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
		manifestListView.setAdapter(shipmentAdapter);
		manifestListView.setOnItemClickListener(new MyManifestItemClickListener(this));
		manifestListView.setOnRefreshListener(new ArraySourceRefreshListener(this));
		manifestListView.setOnLoadListener(new ArraySourceLoadMoreListener(this));
		progressView.setVisibility(View.VISIBLE);
		// The first load asks for page 0 as soon as the view is built.
		new LoadManifestTask(this).execute(new String[]{String.valueOf(page)});
	}
	 
	private boolean loading = false;


	public void parseResponse(JSONObject json){
		JSONArray entries;
		JSONObject entry;
		JSONObject title;
		try {
			// A missing key or wrong type jumps to the catch block. Rows added so far are kept,
			// and the empty-view update is skipped.
			eof = json.getBoolean("eof");
			entries = json.getJSONArray("list");
			// Without loadingMore, existing rows are replaced; with it, the page is appended.
			if(!loadingMore && items.size()>0){
				items.clear();
			}
			for(int i = 0 ; i< entries.length(); i++){
				entry = entries.optJSONObject(i);
				title = entry.getJSONObject("title");
				// Entries with PreNo are pre-declarations and keep only that field in preNo;
				// others fill lieFlag to shipId from the bill fields.
				if(title.has("PreNo")){
					TextRecord item = new TextRecord();
					item.setPreNo(title.getString("PreNo"));
					items.add(item);
				}else{
					TextRecord item = new TextRecord();
					item.setBillNo(title.getString("BillNo"));
					item.setLieFlag(title.getString("LieFlag"));
					item.setPort(title.getString("port"));
					item.setShipId(title.getString("ShipID"));
					item.setTrafMode(title.getString("trafmode"));
					item.setVoyageNo(title.getString("VoyageNo"));
					items.add(item);
				}
				
			}
			// The empty view reflects the whole list, so it stays hidden after an empty page is
			// appended to existing rows.
			if(items.size() > 0){
				manifestEmptyView.setVisibility(View.GONE);
			}else{
				manifestEmptyView.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public View getRootView(){
		// Returns the inflated layout so the host can place this page.
		return contentView;
	}
	@Override
	public void refreshAdapter(){
		shipmentAdapter.notifyDataSetChanged();
	}
	@Override
	public void refreshData(){
		NetworkChecker checker = new NetworkChecker(hostActivity);
		// When offline, the refresh indicator is closed at once and a centred toast is shown, and
		// no request starts.
		if(!checker.isConnected()){
			manifestListView.onRefreshComplete();
			Toast toast = Toast.makeText(hostActivity,
					R.string.network_not_connected, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}else{
			manifestListView.prepareRefresh();
			loading = true;
			// A refresh always requests page 0.
			new LoadManifestTask(this).execute(new String[]{"0"});
		}
	}
	@Override
	public void loadMore(){
		NetworkChecker checker = new NetworkChecker(hostActivity);
		if(!checker.isConnected()){
			manifestListView.onLoadMoreComplete();
			Toast toast = Toast.makeText(hostActivity,
					R.string.network_not_connected, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}else{
			loadingMore = true;
			// page advances before the request. For example, the first load-more moves it from 0
			// to 1 and requests "1".
			page++;
			new LoadManifestTask(this).execute(new String[]{String.valueOf(page)});
		}
	}
}
