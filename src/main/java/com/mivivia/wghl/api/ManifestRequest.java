/*
 * Queries a cargo manifest by ship, port, voyage, bill, load flag and transport mode, returning
 * the result object or null when the fetch fails.
 */
package com.mivivia.wghl.api;

import android.content.Context;

public class ManifestRequest extends ApiGetRequest {

	public ManifestRequest(Context context) {
		super(context);
		
	}

	public Object queryManifest(String shipId, String port, String voyageNo,
			String lieFlag, String billNo, String trafMode) {

		addParam("LieFlag", lieFlag);
		addParam("trafmode", trafMode);
		addParam("port", port);
		addParam("BillNo", billNo);
		// Only spaces are escaped, as %20, and only in the voyage and ship ids; the other values
		// are sent as given.
		addParam("VoyageNo", voyageNo.replaceAll(" ", "%20"));
		addParam("ShipID", shipId.replaceAll(" ", "%20"));
		if (fetch()) {
			return getResult();
		} else
			return null;
	}

	@Override
	public String getBaseUrl() {
		return "http://api.freightinfo.example/v2/cabinorder/manifest?";
	}
	

}
