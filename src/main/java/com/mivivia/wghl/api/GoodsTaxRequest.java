/*
 * Posts an hs code, a country code and a price to the tax estimate service and reads the total tax
 * from the reply. calculateGoodTax returns the parsed JSON, or null if the submit or the parse
 * fails. parseTotalTax takes the value from data.totaltax.
 */
package com.mivivia.wghl.api;

import android.content.Context;

import org.json.JSONObject;

public class GoodsTaxRequest extends ApiPostRequest {
	String totalTax;

	public GoodsTaxRequest(Context context) {
		super(context);
		totalTax = "";
	}

	@Override
	public String getBaseUrl() {
		return "http://api.freightinfo.example/v2/Taxestimate/calculateGoodTax?";
	}

	public String parseTotalTax(JSONObject object) {
		try {
			// On a missing field the previous value stays, so the method returns "" until a parse
			// succeeds.
			totalTax = object.getJSONObject("data").getString("totaltax");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return totalTax;
	}

	public JSONObject calculateGoodTax(String hscode, String countryCode,
			String price) {
		addParam("hscode", hscode);
		addParam("countrycode", countryCode);
		addParam("price", price);
		setAction("");
		if (submit()) {
			try {
				return new JSONObject(getResponse());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;

	}

}
