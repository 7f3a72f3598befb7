/*
 * Downloads the country list from a fixed URL and flattens its grouped JSON into Option entries.
 * fetchCountries returns the whole reply as a JSONObject, or null when the request or the JSON
 * parse fails. parseCountries then fills a caller-supplied list from that object and reports
 * whether the parse finished.
 */
package com.mivivia.wghl.api;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.mivivia.wghl.model.Option;

public class CountryRequest extends ApiGetRequest {

	public CountryRequest(Context context) {
		super(context);
	}

	@SuppressWarnings("unchecked")
	public boolean parseCountries(JSONObject obj, @SuppressWarnings("rawtypes") List list) {
		// The list is emptied first; if a field is missing, parsing stops and the entries added
		// before the error stay in the list.
		if (list.size() > 0)
			list.clear();
		try {
			JSONObject data = obj.getJSONObject("data");
			JSONArray array = data.getJSONArray("list");
			for (int i = 0; i < array.length(); ++i) {
				JSONObject tempObject = array.optJSONObject(i);
				String initial = tempObject.getString("pinyin");
				// optJSONArray returns null when "children" is absent, so the length call below
				// throws, and the catch turns that into a false result.
				JSONArray countryList = tempObject.optJSONArray("children");
				for (int j = 0; j < countryList.length(); ++j) {
					JSONObject countryObject = countryList.optJSONObject(j);
					String code = countryObject.getString("id");
					String name = countryObject.getString("name");
					Option country = new Option();
					country.setName(name);
					country.setCode(code);
					// Each country stores its group's pinyin initial as its value, so a group with
					// pinyin "A" tags every child country with "A".
					country.setValue(initial);
					list.add(country);
				}
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	public JSONObject fetchCountries() {
		setBaseUrl("http://api.freightinfo.example/v2/util/getcountries");
		if (doGet()) {
			try {
				return new JSONObject(getResponse());
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		} else
			return null;
	}

}
