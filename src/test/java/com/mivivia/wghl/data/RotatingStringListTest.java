/*
 * Checks that RotatingStringList hands out batches of twelve words cycled from the hot-words cache
 * file, each batch picking up where the last one stopped. A missing file, or one without data,
 * gives empty batches.
 */
package com.mivivia.wghl.data;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.mivivia.wghl.AppTestBase;
import com.mivivia.wghl.cache.HotwordsCache;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RotatingStringListTest extends AppTestBase {

	@Test
	public void batchesOfTwelveWrapRoundTheCachedWordsAndGoOnWhereTheLastOneStopped() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The cache file name joins the key with hotwords.json, so the list built for "five" reads
		// this file.
		File cached = new File(new HotwordsCache(context, "five").getCacheDir(), "fivehotwords.json");
		Files.write(cached.toPath(), "{\"data\":{\"list\":[\"a\",\"b\",\"c\",\"d\",\"e\"]}}".getBytes());
		RotatingStringList words = new RotatingStringList(context, "five");
		// With five words, indices 0 to 11 wrap as a–e, a–e, a, b. The next batch starts at index
		// 12, and 12 mod 5 = 2 gives word c.
		assertEquals("[a, b, c, d, e, a, b, c, d, e, a, b]", words.nextBatch().toString());
		assertEquals("[c, d, e, a, b, c, d, e, a, b, c, d]", words.nextBatch().toString());
	}

	@Test
	public void noSnapshotOrOneWithoutDataGivesEmptyBatches() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		assertEquals("[]", new RotatingStringList(context, "none").nextBatch().toString());
		File cached = new File(new HotwordsCache(context, "odd").getCacheDir(), "oddhotwords.json");
		Files.write(cached.toPath(), "{\"msg\":\"x\"}".getBytes());
		assertEquals("[]", new RotatingStringList(context, "odd").nextBatch().toString());
	}
}
