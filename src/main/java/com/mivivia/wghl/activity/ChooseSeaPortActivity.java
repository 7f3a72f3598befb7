/*
 * Lets the user pick a declaration port from a full list, a recent-history list or autocomplete
 * search, and hands the chosen code and name back to the calling screen as an activity result.
 * History lives in one string in the key-value store: entries of the form code:name, each followed
 * by "@#", with the newest at the end. onCreate builds the views and starts the port load task,
 * onResume fetches the store and rebuilds the history lists, and a click saves history and
 * finishes. The store is only assigned in onResume, so saveHistory and loadHistory rely on
 * onResume having run first.
 */
package com.mivivia.wghl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mivivia.wghl.R;
import com.mivivia.wghl.adapter.SimpleTextAdapter;
import com.mivivia.wghl.model.KeyValue;
import com.mivivia.wghl.net.SharedPrefsHelper;
import com.mivivia.wghl.net.TextViewSetter;
import com.mivivia.wghl.net.ViewClickHandler;
import com.mivivia.wghl.view.ArrayAdapter;
import com.mivivia.wghl.view.ListViewForScroll;

import java.util.ArrayList;
import java.util.List;

public class ChooseSeaPortActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	ListViewForScroll portList;
	ListViewForScroll historyList;
	AutoCompleteTextView searchInput;
	SimpleTextAdapter portAdapter;
	SimpleTextAdapter historyAdapter;
	Handler uiHandler;
	List portItems = new ArrayList();
	List historyItems = new ArrayList();
	List historyTopItems = new ArrayList();
	private View footerView;
	ImageView footerIcon;
	boolean showingMore = false;
	String[] recentItems = null;
	ArrayAdapter emptyAdapter = null;
	private SharedPrefsHelper keyValueStore;
	/**
	 * Store key for this screen's history; CommodityActivity keeps its own under a different key.
	 */
	private String historyKey = "history_port";
	View progressView;
	View contentView;
	
	LinearLayout historyLayout;
	private final String separator = "@#";
	
	// moves the entry to the end of the stored history string
	final void saveHistory(String id){
		// Removes any earlier copy of the entry and then appends it, so a repeat moves to the end,
		// the newest slot. Example: history "A:x@#B:y@#" and id "A:x" becomes "B:y@#" and then
		// "B:y@#A:x@#".
		String history = keyValueStore.getString(getApplicationContext(),
				historyKey);
		
		history = history.replace(id + separator, "");
		history += id + separator;
		
		Log.e("添加后的内容", history);
		keyValueStore.putString(getApplicationContext(), historyKey, history);
		
	}
	
	
	private void initViews(){
		searchInput = (AutoCompleteTextView)findViewById(R.id.seaport_search_input);
		historyList = (ListViewForScroll)findViewById(R.id.history_list);
		historyLayout = (LinearLayout)findViewById(R.id.history_layout);
		portList = (ListViewForScroll)findViewById(R.id.seaport_list);
		progressView = findViewById(R.id.progress_view);
		contentView = findViewById(R.id.content_view);
		// Content stays hidden and the progress view shown until the load task fills the port
		// list.
		contentView.setVisibility(View.GONE);
		progressView.setVisibility(View.VISIBLE);
		
		new TextViewSetter(this, R.id.top_bar_title, "选择申报口岸");
		new ViewClickHandler(this, R.id.top_bar_back_button);
		portAdapter = new SimpleTextAdapter(getApplicationContext(), portItems);
		historyAdapter = new SimpleTextAdapter(getApplicationContext(), historyItems);
		portList.setAdapter(portAdapter);
		footerView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.next_page_footer, null);
		footerIcon = (ImageView)footerView.findViewById(R.id.footer_img);
		historyList.addFooterView(footerView);
		historyList.setAdapter(historyAdapter);
		
		historyLayout.setVisibility(View.GONE);
		progressView.setVisibility(View.VISIBLE);
		// Autocomplete suggestions appear only after two characters are typed.
		searchInput.setThreshold(2);
		
		searchInput.setOnItemClickListener(new SeaPortItemClickListener(this));
		
		historyList.setOnItemClickListener(this);
		portList.setOnItemClickListener(this);
		footerView.setOnClickListener(new SeaPortToggleListener(this));
	}
	
	private void loadHistory(){
		// Both lists are refilled from scratch on every call, because onResume may run many times.
		if(historyItems.size() > 0)
			historyItems.clear();
		if(historyTopItems.size() > 0)
			historyTopItems.clear();
		
		int limit = 1;
		String history = keyValueStore.getString(getApplicationContext(), historyKey);
		
		// A string holding nothing but separators and whitespace counts as empty: the key is
		// removed and the history section hidden.
		if(history.replace(separator, "").trim().length() == 0){
			try {
				keyValueStore.remove(getApplicationContext(), historyKey);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			historyLayout.setVisibility(View.GONE);
			return;
		}
		
		if(!history.equals("")){
			// String.split drops trailing empty strings, so "B:y@#A:x@#" yields ["B:y", "A:x"].
			String[] items = history.split(separator);
			
			// newest entries are at the end, so walk backwards
			for(int i=items.length-1;i>=0;i--){
				if(limit > 10)
					break;
				KeyValue item = new KeyValue();
				// Each entry must contain a colon, since parts[1] is read. saveHistory writes
				// code:name, so the key is the port code and the value its name.
				String[] parts = items[i].split(":");
				item.setKey(parts[0]);
				item.setValue(parts[1]);
				historyItems.add(item);
				
				if(limit <= 3){
					KeyValue itemLimit = new KeyValue();
					String[] partslimit = items[i].split(":");
					itemLimit.setKey(partslimit[0]);
					itemLimit.setValue(partslimit[1]);
					historyTopItems.add(itemLimit);
					
				}
				
				limit++;
			}
			
			// With three or fewer entries the footer is removed and the full list shown. With
			// more, the footer is re-added if absent, and a new adapter over the top three is set
			// so the footer can toggle the rest.
			if(historyItems.size() <= 3){
				showingMore = false;
				historyList.removeFooterView(footerView);
				historyAdapter.notifyDataSetChanged();
			}else{
				if(historyList.getFooterViewsCount() == 0)
					historyList.addFooterView(footerView);
				Log.e("list3 size" ,historyTopItems.size() + "---");
				showingMore = true;
				historyAdapter = new SimpleTextAdapter(getApplicationContext(), historyTopItems);
				historyList.setAdapter(historyAdapter);
			}
			
			if(historyItems.size() > 0){
				historyLayout.setVisibility(View.VISIBLE);
			}else{
				historyLayout.setVisibility(View.GONE);
			}
			
		}else{
			historyLayout.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choose_seaport_layout);
		initViews();
		new SeaPortLoadTask(this).execute("");
		uiHandler = new SeaPortHandler(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		String seaPortCode = "";
		String seaPortName = "";
		// position indexes the backing list directly. For historyList the shown top three are also
		// the first three of historyItems, so the index still matches.
		if(parent == portList){		
			seaPortCode = ((KeyValue)portItems.get(position)).getKey();
			seaPortName = ((KeyValue)portItems.get(position)).getValue();
		}
		
		if(parent == historyList){
			seaPortCode = ((KeyValue)historyItems.get(position)).getKey();
			seaPortName = ((KeyValue)historyItems.get(position)).getValue();
		}
		
		// Saved as code:name, the format loadHistory splits on the colon.
		saveHistory(seaPortCode + ":" + seaPortName);
		Intent intent = new Intent();
		intent.putExtra("id", seaPortCode);
		intent.putExtra("name", seaPortName);
		setResult(RESULT_OK, intent);
		finish();
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// Fetched here rather than in onCreate, immediately before loadHistory reads it.
		keyValueStore = SharedPrefsHelper.getInstance(getApplicationContext());
		loadHistory();
	}

}
