/*
 * Posts an hs code, a price and a quantity to the personal tax estimator and reads the duty and
 * the description from the reply. calculateTax returns the parsed JSON, or null if the submit or
 * the parse fails. Both parse methods keep their last value, which starts as "", when a field is
 * missing.
 */
package com.mivivia.wghl.api;

import android.content.Context;

import org.json.JSONObject;

public class PersonalTaxRequest extends ApiPostRequest {
	String duty;
	String description;

	public PersonalTaxRequest(Context context) {
		super(context);
		duty = "";
		description = "";
	}

	@Override
	public String getBaseUrl() {
		return "http://api.freightinfo.example/v2/Taxestimate/calculatePersonalTax?";
	}

	public String parseDuty(JSONObject object) {
		try {
			duty = object.getJSONObject("data").getString("duty");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return duty;
	}

	public JSONObject calculateTax(String hscode, String price, String amount) {
		addParam("hscode", hscode);
		addParam("price", price);
		// The quantity is sent under the parameter name "num".
		addParam("num", amount);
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

	public String parseDescription(JSONObject object) {
		try {
			JSONObject obj = object.getJSONObject("data");
			String dutyType = obj.getString("dutytype");
			// A dutytype of "1" skips the description and keeps the previous one; any other value
			// reads data.description.
			if (!dutyType.equals("1"))
				description = obj.getString("description");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return description;
	}
}
