/*
 * Parses the HS code tree, a single code level and the country list from server replies, and
 * compares each result as one string of codes.
 */
package com.mivivia.wghl.api;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.mivivia.wghl.AppTestBase;
import com.mivivia.wghl.model.Option;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HsCodeListRequestTest extends AppTestBase {

	/**
	 * Joins each option's code and value, with a null value counting as empty and a space after
	 * each, so an empty list gives the empty string.
	 */
	private static String codes(Iterable<?> options) {
		String codes = "";
		for (Object option : options) {
			codes += ((Option) option).getCode() + Objects.toString(((Option) option).getValue(), "") + " ";
		}
		return codes;
	}

	@Test
	public void theTreeMapsEachChapterToItsHeadingsAndALevelOrCountryParseReplacesTheList() {
		Context context = RuntimeEnvironment.getApplication();
		HsCodeListRequest hs = new HsCodeListRequest(context);
		Map<Option, List<Option>> tree = new LinkedHashMap<>();
		// An empty prefix returns the whole tree. The LinkedHashMap keeps reply order: chapters
		// 04, 09 and 85, with chapter 04 holding headings 0401 and 0402.
		hs.parseHsCodeTree(hs.queryHsCodes(""), tree);
		assertEquals("04 09 85 ", codes(tree.keySet()));
		assertEquals("0401 0402 ", codes(tree.values().iterator().next()));

		List<Option> level = new ArrayList<>();
		hs.parseHsCodeList(new HsCodeListRequest(context).queryHsCodes("0902"), level);
		assertEquals("090210 090230 ", codes(level));
		// Parsing a deeper code that has no children into the same list leaves it empty, so each
		// parse replaces the list's contents instead of adding to them.
		hs.parseHsCodeList(new HsCodeListRequest(context).queryHsCodes("09021010"), level);
		assertEquals("", codes(level));

		CountryRequest countries = new CountryRequest(context);
		List<Option> all = new ArrayList<>();
		countries.parseCountries(countries.fetchCountries(), all);
		// Two parses into one list still give twelve countries, one copy each.
		countries.parseCountries(new CountryRequest(context).fetchCountries(), all);
		assertEquals("601A 304D 344E 305F 133H 501J 502M 116R 132X 609X 303Y 701# ", codes(all));
	}
}
