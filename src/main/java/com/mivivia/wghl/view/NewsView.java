/*
 * Article list for one news type. The constructor stores the type as keyword and sets it on a
 * NewsRequest. It then wires an ArticleList, a NewsAdapter and a PageLoader that pages through
 * that request before calling initView. A tap opens NewsDetailActivity with the tapped article's
 * fields plus the view's keyword.
 */
package com.mivivia.wghl.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mivivia.wghl.activity.NewsDetailActivity;
import com.mivivia.wghl.adapter.NewsAdapter;
import com.mivivia.wghl.api.NewsRequest;
import com.mivivia.wghl.api.PageLoader;
import com.mivivia.wghl.data.ArticleList;
import com.mivivia.wghl.model.Article;

@SuppressLint("NewApi")
public class NewsView extends ArraySourceListView {
	
	/**
	 * Starts empty, but the constructor overwrites it with newsType. It is then passed to every
	 * detail screen opened from this list.
	 */
	String keyword = "";
	
	public NewsView(Activity parent,String newsType) {
		super(parent);
		keyword = newsType;
		dataList = new ArticleList(parent);
		NewsAdapter newsAdapter = new NewsAdapter(parent);
		newsAdapter.setNewsList((ArticleList) dataList);
		adapter = newsAdapter;
		controller = new PageLoader(parent);
		callback = new NewsRequest(parent);
		((NewsRequest) callback).setNewsType(newsType);
		controller.setSource(callback);
		
		
		initView();
	}

	@Override
	public void onItemClick(AdapterView<?> parent,  View view, int position,
			 long id) {
		Intent intent = new Intent(activity,NewsDetailActivity.class);
		ArticleList list =  (ArticleList) dataList;
		intent.putExtra("url", ((Article) list.get(position - 1)).getUrl());
		intent.putExtra("title", ((Article) list.get(position - 1)).getTitle());
		intent.putExtra("content", ((Article) list.get(position - 1)).getDescr());
		intent.putExtra("id", ((Article) list.get(position - 1)).getId());
		// The keyword sent here is the view's news type, the same for every row.
		intent.putExtra("keyword",keyword );
		activity.startActivity(intent);
	}

}
