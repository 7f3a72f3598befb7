/*
 * Browses a category tree one level at a time. Each JSON response passed to loadCategories raises
 * level by one, parses the "list" array into CategoryItem entries for that level, and points the
 * shared adapter at that level's list. Back lowers level again and shows the previous list,
 * finishing at level 1. A load task fetches each level: onCreate starts it with an empty id, and a
 * tap on the content view retries it with currentId.
 */
package com.mivivia.wghl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.mivivia.wghl.R;
import com.mivivia.wghl.adapter.PairListAdapter;
import com.mivivia.wghl.model.CategoryItem;
import com.mivivia.wghl.net.TextViewSetter;
import com.mivivia.wghl.net.ViewClickHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommodityListActivity extends BaseActivity implements
		View.OnClickListener {

	ListView listView;
	private List level1Items = new ArrayList(); // 一级内容
	Map childrenMap = new HashMap(); // 孩童内容
	List level3Items = new ArrayList();
	List level4Items = new ArrayList();
	List level2Items = new ArrayList();
	View loadingView;
	View retryView;
	PairListAdapter categoryAdapter = null;
	int level = 0;
	String currentId = "";
	private RelativeLayout headerLayout;

	private void initViews() {
		listView = (ListView) findViewById(R.id.com_list);
		loadingView = findViewById(R.id.progress_view);
		retryView = findViewById(R.id.content_view);
		new ViewClickHandler(this, R.id.top_bar_back_button);
		retryView.setOnClickListener(this);
		headerLayout = (RelativeLayout) findViewById(R.id.header_layout);
		headerLayout.setOnClickListener(this);

		loadingView.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		listView.setOnItemClickListener(new CommodityListItemClickListener(this));
	}

	// 加载category 用json 解析
	public void loadCategories(JSONObject jsonData) {
		// level advances before parsing; on any exception it is restored, so a failed load leaves
		// the depth unchanged.
		level++;
		if (level == 1) {
			this.level1Items.clear();
		} else if (level == 2) {
			this.childrenMap.clear();
		} else if (level == 3) {

			this.level3Items.clear();
		} else {
			this.level4Items.clear();
		}

		try {
			JSONArray array = jsonData.getJSONArray("list");
			int i = 0;
			for (i = 0; i < array.length(); i++) {
				JSONObject obj = array.optJSONObject(i);
				// A missing "id" throws and aborts the whole load. "text" is optional, and
				// "haschildren" defaults to 0 when absent.
				String id = obj.getString("id");
				String text = obj.optString("text");
				int hasChildren = 0;
				if (obj.has("haschildren")) {
					hasChildren = obj.optInt("haschildren");
				}
				CategoryItem item = new CategoryItem(id, text,
						hasChildren);
				if (level == 1) {
					this.level1Items.add(item);
					new TextViewSetter(this, R.id.top_bar_title, "一级页面");
				}
				if (level == 3) {
					this.level3Items.add(item);
					new TextViewSetter(this, R.id.top_bar_title, "三级页面");
				}
				if (level == 4) {
					this.level4Items.add(item);
					new TextViewSetter(this, R.id.top_bar_title, "四级页面");
				}

				// Children are stored in childrenMap under the parent's index i in the array. A
				// child without "haschildren" throws, because getInt is used.
				List children = new ArrayList();
				if (obj.has("children")) {
					int child;
					JSONArray jsonArray = obj.getJSONArray("children");
					for (child = 0; child < jsonArray.length(); child++) {
						JSONObject child_obj = jsonArray.optJSONObject(child);
						String child_id = child_obj.getString("id");
						String child_text = child_obj.optString("text");
						int child_hasChildren = child_obj.getInt("haschildren");

						CategoryItem child_item = new CategoryItem(
								child_id, child_text, child_hasChildren);
						children.add(child_item);
					}
					childrenMap.put(i, children);
				}

			}
			listView.setVisibility(View.VISIBLE);

			// Only levels 1, 3 and 4 rebind the adapter.
			if (level == 1) {
				categoryAdapter.setItems(this.level1Items);
				categoryAdapter.notifyDataSetChanged();
			}
			if (level == 3) {
				categoryAdapter.setItems(this.level3Items);
				categoryAdapter.notifyDataSetChanged();
			}
			if (level == 4) {
				categoryAdapter.setItems(this.level4Items);
				categoryAdapter.notifyDataSetChanged();
			}

		} catch (Exception e) {
			e.printStackTrace();
			level--;
		}

	}

	@Override
	public void onBackPressed() {
		// At level 0, before any load succeeds, back does nothing.
		if (level == 1)
			finish();
		else if (level == 2) {
			new TextViewSetter(this, R.id.top_bar_title, "一级页面");
			categoryAdapter.setItems(this.level1Items);
			categoryAdapter.notifyDataSetChanged();
			level--;
		} else if (level == 3) {
			new TextViewSetter(this, R.id.top_bar_title, "二级页面");
			categoryAdapter.setItems(level2Items);
			categoryAdapter.notifyDataSetChanged();
			level--;
		} else if (level == 4) {
			new TextViewSetter(this, R.id.top_bar_title, "三级页面");
			categoryAdapter.setItems(level3Items);
			categoryAdapter.notifyDataSetChanged();
			level--;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.content_view:
			// Reloads the current id, used to retry after a failed load.
			new CommodityListLoadTask(this, currentId).execute("");
			loadingView.setVisibility(View.VISIBLE);
			break;
		case R.id.header_layout:
			startActivity(new Intent(this, CommodityActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.com_list_layout);
		initViews();
		new TextViewSetter(this, R.id.top_bar_title, "一级页面");
		new ViewClickHandler(this, R.id.top_bar_back_button);
		// The adapter exists before the first load task runs, so loadCategories has something to
		// fill.
		categoryAdapter = new PairListAdapter(
				getApplicationContext());
		categoryAdapter.setItems(this.level1Items);
		listView.setAdapter(categoryAdapter);
		new CommodityListLoadTask(this, "").execute("");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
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
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
