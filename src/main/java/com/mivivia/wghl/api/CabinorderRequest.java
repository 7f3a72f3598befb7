/*
 * Runs cargo queries against the cabin-order service. Each public method turns its numeric action
 * string into an endpoint through selectEndpoint, adds its query parameters and then fetches. Most
 * return the object from getResult, getFavorDetail returns the raw response text, and all of them
 * return null when the request fails.
 */
package com.mivivia.wghl.api;

import android.content.Context;

public class CabinorderRequest extends ApiGetRequest {

	public CabinorderRequest(Context context) {
		super(context);
	}

	public Object queryByPreNo(String action, String preNo) {
		// Integer.parseInt throws NumberFormatException for a non-numeric action, and a code
		// outside 257 to 260 leaves the base URL as it was.
		selectEndpoint(Integer.parseInt(action));
		addParam("PreNo", preNo);
		if (fetch()) {
			return getResult();
		} else
			return null;
	}

	public Object queryShipment(String action, String shipId, String port,
			String voyageNo, String lieFlag, String billNo, String trafMode) {

		selectEndpoint(Integer.parseInt(action));
		addParam("LieFlag", lieFlag);
		addParam("trafmode", trafMode);
		addParam("port", port);
		addParam("BillNo", billNo);
		// Only spaces are escaped, by hand, so a voyage number "AB 12" goes out as "AB%2012";
		// every other character and the other parameters are sent as given.
		addParam("VoyageNo", voyageNo.replaceAll(" ", "%20"));
		addParam("ShipID", shipId.replaceAll(" ", "%20"));
		if (fetch()) {
			return getResult();
		} else
			return null;
	}

	// Request codes 257 to 260 pick the favorites endpoint to call.
	public void selectEndpoint(int code) {
		// The checks are independent ifs, not else-ifs, so the last matching code sets the URL; no
		// code matches more than one.
		if (code == 257
				|| code == 258)
			setBaseUrl("http://api.freightinfo.example/v2/Cabinorder/addToFavorite/");

		if (code == 259)
			setBaseUrl("http://api.freightinfo.example/v2/Cabinorder/delFromFavorite/");

		if (code == 260)
			setBaseUrl("http://api.freightinfo.example/v2/Cabinorder/getFavor/");
	}

	public Object listFavorites(String action, String page) {
		selectEndpoint(Integer.parseInt(action));
		// Paging uses a fixed size of 20, with start taken from the page argument exactly as the
		// caller passes it.
		addParam("size", "20");
		addParam("start", page);
		if (doGet()) {
			return getResult();
		} else
			return null;
	}

	public String getFavorDetail(String action, String shipId) {

		selectEndpoint(Integer.parseInt(action));
		addParam("id", shipId);
		if (fetch()) {
			// Returns the raw response text rather than the parsed result that the other queries
			// return.
			return getResponse();
		} else
			return null;
	}
}
