package com.mivivia.wghl.api;

import android.content.Context;

import org.json.JSONObject;

public class PersonalTaxRequest extends ApiPostRequest {
	String duty;
	String description;
	Context context19;

	public PersonalTaxRequest(Context context) {
		super(context);
		duty = "";
		description = "";
		context19 = context;
	}

	@Override
	public String getBaseUrl() {
		return "http://api.freightinfo.example/v2/Taxestimate/calculatePersonalTax?";
	}

	public String parseDuty(JSONObject object) {
		try {
			JSONObject dif = object.getJSONObject("data");
			duty = dif.getString("duty");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return duty;
	}

	public JSONObject calculateTax(String hscode, String price, String amount) {
		addParam("hscode", hscode);
		addParam("price", price);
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
			String choice = obj.getString("dutytype");
			if (!choice.equals("1"))
				description = obj.getString("description");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return description;
	}
}
