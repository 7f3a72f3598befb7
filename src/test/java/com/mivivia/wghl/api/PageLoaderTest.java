/*
 * Pages through news column 1 with PageLoader. A first page of 10 is followed by a second of 2,
 * after which the end is reported, and reset starts again from the first item.
 */
package com.mivivia.wghl.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PageLoaderTest {
	StandInServer server;

	@Before
	public void setUp() {
		server = StandInServer.start(0);
		System.setProperty("wghl.server", server.url());
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void pagesANewsColumnToItsEndAndStartsOverOnReset() throws Exception {
		NewsRequest news = new NewsRequest(RuntimeEnvironment.getApplication());
		news.setNewsType("1");
		// The loader draws its pages from the NewsRequest set as its source.
		PageLoader loader = new PageLoader(RuntimeEnvironment.getApplication());
		loader.setSource(news);

		JSONObject first = loader.nextPage();
		assertEquals(10, first.getJSONArray("list").length());
		assertFalse(loader.isEndOfList());
		JSONObject second = loader.nextPage();
		assertEquals(2, second.getJSONArray("list").length());
		// After the short second page the loader reports the end of the column.
		assertTrue(loader.isEndOfList());

		// After reset, the next page begins with the same id as the first page and the end flag is
		// cleared.
		loader.reset();
		assertEquals(first.getJSONArray("list").getJSONObject(0).getString("id"),
				loader.nextPage().getJSONArray("list").getJSONObject(0).getString("id"));
		assertFalse(loader.isEndOfList());
	}
}
