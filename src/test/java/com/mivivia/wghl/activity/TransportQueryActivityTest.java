/*
 * Covers the transit declaration lookup. The query screen enables its search button only once a
 * number is typed, and the result screen fills its header fields and row list from the reply. The
 * star button adds the entry to the favourites list, read back through CabinorderRequest, and
 * removes it again. Further tests check the error panel for an unknown number, for a result screen
 * opened with no extras, and for a reply whose row lacks fields. The text, image and tap helpers
 * come from the manifest and customs detail tests.
 */
package com.mivivia.wghl.activity;

import static com.mivivia.wghl.activity.CustomsDetailActivityTest.imageOf;
import static com.mivivia.wghl.activity.CustomsDetailActivityTest.tap;
import static com.mivivia.wghl.activity.ManifestQueryActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.mivivia.wghl.AppTestBase;
import com.mivivia.wghl.R;
import com.mivivia.wghl.api.CabinorderRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class TransportQueryActivityTest extends AppTestBase {

	@Test
	public void aPreNumberShowsItsRowsAndIsFavouredAndUnfavoured() throws Exception {
		// The favourite taps further down run with a signed-in user.
		logIn();
		TransportQueryActivity query = Robolectric.buildActivity(TransportQueryActivity.class).setup().get();
		assertEquals("转关单查询", text(query, R.id.title_text));
		View search = query.findViewById(R.id.trans_query_button);
		// The button stays unclickable while the input is empty and becomes clickable as soon as
		// text is set.
		assertFalse(search.isClickable());
		((EditText) query.findViewById(R.id.data_input)).setText("2248201500001234");
		assertTrue(search.isClickable());
		search.performClick();

		TransportResultActivity result = next(query, TransportResultActivity.class);
		assertEquals("进口舱单", text(result, R.id.title_text4));
		assertEquals("水 路 运 输 ", text(result, R.id.r_mode));
		assertEquals("2248", text(result, R.id.text6));
		assertEquals("023E", text(result, R.id.text10));
		assertEquals("UN9355769", text(result, R.id.text8));
		ListView rows = (ListView) result.findViewById(R.id.r_detail_list);
		assertTrue(rows.isShown());
		// This number brings back two rows; row 1 is built straight from the adapter so it can be
		// read without a layout pass.
		assertEquals(2, rows.getAdapter().getCount());
		View row = rows.getAdapter().getView(1, null, rows);
		assertEquals("COSU6123456781", text(row, R.id.remarkView));
		assertEquals("3200千克", text(row, R.id.weightView));
		assertEquals("120件", text(row, R.id.countView));

		View star = result.findViewById(R.id.favor_button);
		assertEquals(R.drawable.bg_image_ring, imageOf(star));
		// Each tap toasts and swaps the star image. After favouring, the first favourites entry
		// must hold this number under title.PreNo.
		tap(star, "收藏成功", R.drawable.news_collect);
		JSONObject kept = ((JSONObject) new CabinorderRequest(result).listFavorites("260", "0")).getJSONArray("list")
				.getJSONObject(0);
		assertEquals("2248201500001234", kept.getJSONObject("title").getString("PreNo"));
		tap(star, "取消收藏", R.drawable.news_notcollect);
		// After the second tap the same list is empty again.
		assertEquals(0, ((JSONObject) new CabinorderRequest(result).listFavorites("260", "0")).getJSONArray("list").length());
	}

	@Test
	public void anUnknownPreNumberShowsTheServersMessage() {
		TransportQueryActivity query = Robolectric.buildActivity(TransportQueryActivity.class).setup().get();
		((EditText) query.findViewById(R.id.data_input)).setText("2248209999999999");
		query.findViewById(R.id.trans_query_button).performClick();
		TransportResultActivity result = next(query, TransportResultActivity.class);
		// The unknown number still opens the result screen, which shows the server's message in
		// the error panel.
		assertTrue(result.errorView.isShown());
		assertEquals("未找到该转关单", result.errorText.getText().toString());
	}

	@Test
	public void aRowMissingAFieldOrNoExtrasShowTheErrorPanel() throws Exception {
		TransportResultActivity result = Robolectric.buildActivity(TransportResultActivity.class).setup().get();
		// Built without extras, the screen shows its no-data message straight away.
		assertTrue(result.errorView.isShown());
		assertEquals("无转关单信息", result.errorText.getText().toString());
		// The row lacks fields, so parseResponse falls back to the generic failure message, leaves
		// the error panel unclickable and keeps the detail layout hidden.
		result.parseResponse(new JSONObject("{isfavor:0,id:'',list:[{DISCHARGE_PLACE:'a',I_E_DATE:'b',GROSS_WT:'1',"
				+ "PACK_NO:'2',ARRIVE_DATE:'c',CUSTOMS_CODE:'d',SHIP_ID:'e',VOYAGE_NO:'f',BILL_NO:'g',I_E_FLAG:'I'}]}"));
		assertEquals("查询失败，请稍后再试", result.errorText.getText().toString());
		assertFalse(result.errorView.isClickable());
		assertFalse(result.findViewById(R.id.r_detail_layout).isShown());
	}
}
