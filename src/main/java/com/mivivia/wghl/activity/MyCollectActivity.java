/*
 * Shows the favorites menu: each of six entries opens MyPortfolioActivity with a "type" from 1 to
 * 6 and a matching page title.
 */
package com.mivivia.wghl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mivivia.wghl.R;
import com.mivivia.wghl.net.TextViewSetter;
import com.mivivia.wghl.net.ViewClickHandler;

public class MyCollectActivity extends BaseActivity implements View.OnClickListener {

	public void onClick(View view) {
		Intent intent = new Intent(getApplicationContext(), MyPortfolioActivity.class);
		Bundle bundle = new Bundle();
		
		// An id not listed here leaves the bundle empty, so MyPortfolioActivity reads type 0 and a
		// null title.
		switch (view.getId()) {
			case R.id.my_collect_center_layout:
				bundle.putInt("type", 1);
				bundle.putString("title", "报关单");
				break;
			case R.id.my_collect_info_layout:
				// 舱单
				bundle.putInt("type", 2);
				bundle.putString("title", "舱单");
				break;
			case R.id.my_collect_mine_layout:
				bundle.putInt("type", 3);
				bundle.putString("title", "转关单");
				break;
			case R.id.my_collect_setting_layout:
				bundle.putInt("type", 4);
				bundle.putString("title", "商品");
				break;
			case R.id.my_collect_friend_layout:
				// 企业
				bundle.putInt("type", 5);
				bundle.putString("title", "企业");
				break;
			case R.id.my_collect_wallet_layout:
				bundle.putInt("type", 6);
				bundle.putString("title", "政策法规");
				break; 
		}
		intent.putExtras(bundle);
		startActivity(intent);
	}

	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		setContentView(R.layout.my_collect_layout);
		new TextViewSetter(this, R.id.header_title_text_view, "我的收藏" );
		new ViewClickHandler(this, R.id.header_button_left);
		findViewById(R.id.my_collect_center_layout).setOnClickListener(this);
		findViewById(R.id.my_collect_info_layout).setOnClickListener(this);
		findViewById(R.id.my_collect_setting_layout).setOnClickListener(this);
		findViewById(R.id.my_collect_friend_layout).setOnClickListener(this);
		findViewById(R.id.my_collect_wallet_layout).setOnClickListener(this);
		findViewById(R.id.my_collect_mine_layout).setOnClickListener(this);
	}
}
