/*
 * Checks the manifest result screen: the rows built from the server reply, the empty and retry
 * views, and the favourite star, which needs a member and switches between saved and removed
 * through the server. open builds the screen with the extras the query form sends and idles so the
 * query is answered. openStar reuses one query whose ship name has a space in it. refreshes counts
 * the ac_mainifest broadcasts the screen sends when a favourite changes.
 */
package com.mivivia.wghl.activity;

import static com.mivivia.wghl.activity.CustomsDetailActivityTest.imageOf;
import static com.mivivia.wghl.activity.CustomsDetailActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mivivia.wghl.AppTestBase;
import com.mivivia.wghl.R;
import com.mivivia.wghl.api.CabinorderRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

public class ManifestResultActivityTest extends AppTestBase {

	/** The result screen for a manifest query, as the query form starts it. */
	static ManifestResultActivity open(String... fields) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManifestResultActivity.class);
		String[] keys = { "LieFlag", "port", "Trafmode", "VoyageNo", "BillNo", "ShipID" };
		// Fields map onto keys by position, so fewer fields leave the later keys unset; open("I",
		// "2201") sets only LieFlag and port.
		for (int i = 0; i < fields.length; i++) {
			intent.putExtra(keys[i], fields[i]);
		}
		// With no fields the intent carries no extras at all, not even type, which is how the
		// missing-field test starts from an empty screen.
		if (fields.length > 0) {
			intent.putExtra("type", 308);
		}
		ManifestResultActivity result = Robolectric.buildActivity(ManifestResultActivity.class, intent).setup().get();
		idle(0);
		return result;
	}

	static ManifestResultActivity openStar() {
		return open("I", "2201", "2", "078E", "OOLU2045678910", "CSCL STAR");
	}

	/** How many times the favourites list was told to refresh. */
	static int refreshes() {
		int count = 0;
		for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			// Every broadcast the app sent during the test is counted, so the total grows: 1 after
			// saving, 2 after removing.
			count += "ac_mainifest".equals(sent.getAction()) ? 1 : 0;
		}
		return count;
	}

	static String emptyText(Activity activity) {
		return ((TextView) activity.findViewById(R.id.faild_text)).getText().toString();
	}

	@Test
	public void aShipNameWithASpaceShowsItsRowsAndIsFavouredAndUnfavoured() throws Exception {
		logIn();
		ManifestResultActivity result = openStar();
		ListView rows = (ListView) result.findViewById(R.id.manifest_resultlistview);
		assertEquals(1, rows.getAdapter().getCount());
		View row = rows.getAdapter().getView(0, null, rows);
		assertEquals("2015-03-12", ((TextView) row.findViewById(R.id.nameView)).getText().toString());
		// The weight and package counts are shown with unit suffixes added to the server's
		// numbers.
		assertEquals("9600千克", ((TextView) row.findViewById(R.id.weightView)).getText().toString());
		assertEquals("256件", ((TextView) row.findViewById(R.id.countView)).getText().toString());
		assertEquals("外高桥港区五期码头", ((TextView) row.findViewById(R.id.codeView)).getText().toString());
		View star = result.findViewById(R.id.favorBtn);
		assertEquals(R.drawable.fav_ic_normal, imageOf(star));

		// tap is given the toast and icon the star must show after the click.
		tap(star, "收藏成功", R.drawable.fav_ic_selected);
		assertEquals(1, refreshes());
		// The server's favourites list now holds the entry under the id the screen kept in
		// collectId, with the ship name stored intact.
		JSONObject kept = ((JSONObject) new CabinorderRequest(result).listFavorites("260", "0")).getJSONArray("list")
				.getJSONObject(0);
		assertEquals(result.collectId, kept.getString("id"));
		assertEquals("CSCL STAR", kept.getJSONObject("title").getString("ShipID"));

		// A reopened screen shows the star already selected, so its state comes from the server's
		// reply and not from the earlier screen.
		result = openStar();
		star = result.findViewById(R.id.favorBtn);
		assertEquals(R.drawable.fav_ic_selected, imageOf(star));
		// Toasts are cleared here so the count below covers only the removal, which must show
		// exactly one.
		ShadowToast.reset();
		tap(star, "取消收藏", R.drawable.fav_ic_normal);
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(2, refreshes());
		// In these checks mode is 0 when the query is not a favourite and 1 when it is.
		assertEquals(0, openStar().mode);
	}

	@Test
	public void noRowsShowTheEmptyViewAndAFailedLoadRetriesOnATap() {
		// The E flag gets no rows, so the empty view shows instead of the result.
		ManifestResultActivity result = open("E", "2201", "2", "078E", "OOLU2045678910", "CSCL STAR");
		assertTrue(result.findViewById(R.id.failding).isShown());
		assertEquals("没有找到舱单信息", emptyText(result));
		assertFalse(result.findViewById(R.id.view).isShown());

		server.stop();
		result = openStar();
		assertEquals("网络异常，点击重试", emptyText(result));
		// A new server is started and its URL put in the wghl.server property before the retry
		// tap, so the retry reaches a running server.
		server = StandInServer.start(0);
		System.setProperty("wghl.server", server.url());
		result.findViewById(R.id.failding).performClick();
		idle(0);
		assertTrue(result.findViewById(R.id.view).isShown());
		assertFalse(result.findViewById(R.id.failding).isShown());
	}

	@Test
	public void aRowMissingAFieldDropsTheWholeResult() throws Exception {
		ManifestResultActivity result = open();
		assertTrue(result.findViewById(R.id.failding).isShown());
		// This row has no value for one of the fields the screen needs, so the whole reply is
		// dropped and the list stays empty.
		result.showResult(new JSONObject("{isfavor:0,id:'',list:[{DISCHARGE_PLACE:'a',I_E_DATE:'b',GROSS_WT:'1',"
				+ "PACK_NO:'2',ARRIVE_DATE:'c',CUSTOMS_CODE:'d',SHIP_ID:'e',VOYAGE_NO:'f',BILL_NO:'g',TRAF_MODE:'2'}]}"));
		assertEquals("没有找到舱单信息", emptyText(result));
		assertEquals(0, ((ListView) result.findViewById(R.id.manifest_resultlistview)).getAdapter().getCount());
	}

	@Test
	public void theStarNeedsAMemberAndACollectIdToCancel() {
		ManifestResultActivity result = openStar();
		// As a guest, the star starts LoginActivity for a result and leaves both mode and the
		// broadcasts unchanged.
		result.findViewById(R.id.favorBtn).performClick();
		idle(0);
		Intent login = shadowOf(result).getNextStartedActivityForResult().intent;
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals(0, result.mode);
		assertEquals(0, refreshes());

		// Forcing mode 1 while collectId is empty makes the removal fail on the screen with its
		// toast, and no loading view is left showing.
		result.mode = 1;
		result.findViewById(R.id.favorBtn).performClick();
		assertEquals("取消收藏失败", ShadowToast.getTextOfLatestToast());
		assertFalse(result.findViewById(R.id.loading).isShown());

		logIn();
		// Returning RESULT_OK from login reloads the screen, so mode is 0 and the next tap saves
		// the favourite and fills collectId.
		shadowOf(result).receiveResult(login, Activity.RESULT_OK, null);
		idle(0);
		assertEquals(0, result.mode);
		result.findViewById(R.id.favorBtn).performClick();
		idle(0);
		assertEquals(1, result.mode);
		assertFalse(result.collectId.isEmpty());
	}
}
