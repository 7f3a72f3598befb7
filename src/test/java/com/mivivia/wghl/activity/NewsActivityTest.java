/*
 * Tests the news screen: its column tabs, the article list under each tab, opening an article,
 * reading the column list from cache and paging with load more and pull to refresh. open() builds
 * the screen and idles once before returning. list() reaches a page's ListView through
 * NewsActivity's newsViews array. articles() turns a row count into an article count by leaving
 * out one header and one footer.
 */
package com.mivivia.wghl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.mivivia.wghl.AppTestBase;
import com.mivivia.wghl.R;
import com.mivivia.wghl.api.NewsColumnRequest;
import com.mivivia.wghl.cache.CacheStore;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class NewsActivityTest extends AppTestBase {

	static NewsActivity open() {
		NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
		idle(0);
		return news;
	}

	static ViewGroup tabs(NewsActivity news) {
		// The tab buttons sit in the first child of article_tab_view, so its child count is the
		// number of columns.
		return (ViewGroup) ((ViewGroup) news.findViewById(R.id.article_tab_view)).getChildAt(0);
	}

	static ListView list(NewsActivity news, int page) {
		return (ListView) news.newsViews[page].getRootView().findViewById(R.id.listview);
	}

	/** The articles a column's list holds (its header and footer rows aside). */
	static int articles(ListView list) {
		// Assumes exactly one header and one footer row; for example, a count of 12 means 10
		// articles.
		return list.getCount() - 2;
	}

	@Test
	public void columnTabsShowTheirListsAndAnArticleOpensOnItsPage() {
		NewsActivity news = open();
		assertEquals("政策法规", ((TextView) news.findViewById(R.id.header_title_text_view)).getText().toString());
		ViewGroup tabs = tabs(news);
		assertEquals(3, tabs.getChildCount());
		Button second = (Button) tabs.getChildAt(1).findViewById(R.id.tab_txt);
		assertEquals("政策法规", second.getText().toString());
		// The first column's first page shows 10 articles, and the second column shows 2.
		assertEquals(10, articles(list(news, 0)));
		assertEquals(2, articles(list(news, 1)));

		second.performClick();
		idle(0);
		assertEquals(1, ((ViewPager) news.findViewById(R.id.vPager)).getCurrentItem());
		// The selected tab's text turns opaque white.
		assertEquals(0xffffffff, second.getCurrentTextColor());
		ListView list = list(news, 1);
		// Child 1 is the first article, just below the header row.
		View row = list.getChildAt(1);
		assertEquals("03月11日", ((TextView) row.findViewById(R.id.news_date)).getText().toString());
		list.performItemClick(row, 1, 0);
		Intent article = shadowOf(news).getNextStartedActivity();
		assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
		assertEquals(((TextView) row.findViewById(R.id.news_title)).getText().toString(), article.getStringExtra("title"));
		assertEquals("201", article.getStringExtra("id"));
		assertEquals("2", article.getStringExtra("keyword"));
		assertEquals("", article.getStringExtra("url"));
	}

	@Test
	public void columnsComeFromTheCacheOnceFetched() {
		NewsColumnRequest columns = new NewsColumnRequest(RuntimeEnvironment.getApplication());
		CacheStore cache = new CacheStore(RuntimeEnvironment.getApplication());
		// The cache file path is made from the cache directory and the request's URL. Deleting it
		// first makes the next open depend on the server alone.
		cache.setConfig(columns);
		File file = new File(cache.getCacheDir(), columns.getUrl());
		file.delete();
		String live = server.url();
		// Port 1 on loopback refuses connections; with no cache file, the screen shows no tabs at
		// all.
		System.setProperty("wghl.server", "http://127.0.0.1:1");
		assertEquals(0, tabs(open()).getChildCount());
		System.setProperty("wghl.server", live);
		assertEquals(3, tabs(open()).getChildCount());
		assertTrue(file.exists());
		// With the server unreachable again, the 3 tabs can only come from the file written by the
		// open before.
		System.setProperty("wghl.server", "http://127.0.0.1:1");
		assertEquals(3, tabs(open()).getChildCount());
	}

	@Test
	public void aListLoadsMoreUpToItsLastPageAndAPullRefreshesItToTheFirst() {
		ListView list = list(open(), 0);
		TextView more = (TextView) list.findViewById(R.id.load_more);
		assertEquals(View.VISIBLE, more.getVisibility());
		more.performClick();
		idle(0);
		// The second page brings the first column to 12 articles; that is the last page, so more
		// must disappear.
		assertEquals(12, articles(list));
		assertEquals(View.GONE, more.getVisibility());

		// a finger dragged down from the top of the list, then lifted
		long t = SystemClock.uptimeMillis();
		// Step 0 puts the finger down, steps 1 to 4 move it, and step 5 lifts it. y rises by a
		// quarter of the list height per step, up to 10 plus the full height, which the last move
		// and the lift share.
		for (int i = 0; i <= 5; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, 50, 10 + Math.min(i, 4) * list.getHeight() / 4, 0));
		}
		idle(0);
		// The pull refresh reloads only the first page of 10 articles and shows the more footer
		// again.
		assertEquals(10, articles(list));
		assertEquals(View.VISIBLE, more.getVisibility());
	}
}
