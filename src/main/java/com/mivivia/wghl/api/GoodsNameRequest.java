/*
 * Looks up personal goods names by keyword and turns the JSON reply into Option entries.
 * queryPersonalGoods returns the parsed response, or null if the request or the parse fails.
 * parseGoodsNames then refills a caller's list with one Option per goods item, holding its hs code
 * and its name.
 */
package com.mivivia.wghl.api;

import android.content.Context;

import java.net.URLEncoder;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.mivivia.wghl.model.Option;

public class GoodsNameRequest extends ApiGetRequest {


	public GoodsNameRequest(Context context) {
		super(context);
	}

	@Override
	public String getBaseUrl() {
		return "http://api.freightinfo.example/v2/Taxestimate/getPersonalGoodsName?";
	}

	public JSONObject queryPersonalGoods(String keyword) {
		// The one-argument URLEncoder.encode encodes the keyword with the platform's default
		// charset.
		addParam("key", URLEncoder.encode(keyword));
		if (fetch())
			try {
				return new JSONObject(getResponse());
			} catch (Exception e) {
				e.printStackTrace();
			}
		return null;
	}

	@SuppressWarnings("unchecked")
	public void parseGoodsNames(JSONObject json, @SuppressWarnings("rawtypes") List list) {
		try {
			// The list is cleared before parsing; if a field is missing, the loop stops and the
			// entries already added stay in the list.
			list.clear();
			JSONObject data = json.getJSONObject("data");
			JSONArray goodsArray = data.getJSONArray("list");
			for (int i = 0; i < goodsArray.length(); ++i) {
				JSONObject goodsObject = goodsArray.optJSONObject(i);
				String code = goodsObject.getString("hscode");
				String name = goodsObject.getString("goodsname");
				Option option = new Option();
				option.setCode(code);
				option.setName(name);
				list.add(option);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
