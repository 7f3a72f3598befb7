/*
 * List of articles fetched through FavorNewsListRequest, built on ArraySourceListView. The
 * constructor wires a PlainArticleList, a NewsAdapter showing it and a PageLoader paging through
 * the request, then calls initView. A tap opens NewsDetailActivity with the tapped article's url,
 * title, description, id and extra as intent extras.
 */
package com.mivivia.wghl.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mivivia.wghl.activity.NewsDetailActivity;
import com.mivivia.wghl.adapter.NewsAdapter;
import com.mivivia.wghl.api.FavorNewsListRequest;
import com.mivivia.wghl.api.PageLoader;
import com.mivivia.wghl.data.ArticleList;
import com.mivivia.wghl.data.PlainArticleList;
import com.mivivia.wghl.model.Article;

@SuppressLint("NewApi")
public class MyNewsView extends ArraySourceListView {
	public MyNewsView(Activity parent){
		super(parent);
		dataList = new PlainArticleList(parent);
		NewsAdapter newsAdapter = new NewsAdapter(parent);
		newsAdapter.setNewsList((PlainArticleList) dataList);
		adapter = newsAdapter;
		controller = new PageLoader(parent);
		callback = new FavorNewsListRequest(parent);
		controller.setSource(callback);
		
		
		initView();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, NewsDetailActivity.class);
		// dataList was created as a PlainArticleList, so that type must be an ArticleList for this
		// cast to succeed.
		ArticleList list = (ArticleList) dataList;
		// position - 1 turns the list position into the data index, skipping the leading row.
		intent.putExtra("url", ((Article) list.get(position - 1)).getUrl());
		intent.putExtra("title", ((Article) list.get(position - 1)).getTitle());
		intent.putExtra("content", ((Article) list.get(position - 1)).getDescr());
		intent.putExtra("id", ((Article) list.get(position - 1)).getId());
		// The keyword extra comes from the article itself, not from the view.
		intent.putExtra("keyword", ((Article) list.get(position - 1)).getExtra());
		activity.startActivity(intent);
	}
}
