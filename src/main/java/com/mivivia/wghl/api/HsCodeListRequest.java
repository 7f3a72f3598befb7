/*
 * Queries hs codes by keyword and parses the reply in two ways: as a flat list of Option entries,
 * or as a map from each top-level entry to its child entries. Both parsers clear the target
 * collection first and stop at the first missing required field, keeping whatever was already
 * added. In both, the haschildren value is stored as each Option's position.
 */
package com.mivivia.wghl.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.mivivia.wghl.model.Option;

public class HsCodeListRequest extends ApiGetRequest {

	public HsCodeListRequest(Context context) {
		super(context);
	}

	@Override
	public String getBaseUrl() {
		return "http://api.freightinfo.example/v2/Category/gethscode";
	}

	public JSONObject queryHsCodes(String keyword) {
		// The keyword is added as given, without the URL encoding that the goods name lookup
		// applies.
		addParam("key", keyword);
		if (fetch()) {
			try {
				return new JSONObject(getResponse());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	public void parseHsCodeList(JSONObject hscodeList,
			@SuppressWarnings("rawtypes") List items) {
		if (items.size() > 0)
			items.clear();
		try {
			JSONObject data = hscodeList.getJSONObject("data");
			JSONArray hscodeArray = data.getJSONArray("list");
			for (int i = 0; i < hscodeArray.length(); ++i) {
				JSONObject tempObject = hscodeArray.optJSONObject(i);
				String code = tempObject.getString("id");
				// optString gives "" when text is missing, while a missing id makes getString
				// throw and ends the parse.
				String name = tempObject.optString("text");
				// Defaults to 0 when haschildren is absent; when it is present, optInt still
				// yields 0 for a value that is not numeric.
				int position = 0;
				if (tempObject.has("haschildren"))
					position = tempObject.optInt("haschildren");
				Option option = new Option();
				option.setCode(code);
				option.setName(name);
				option.setPosition(position);
				items.add(option);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void parseHsCodeTree(JSONObject hscodeList,
			@SuppressWarnings("rawtypes") Map items) {
		if (items.size() > 0)
			items.clear();
		try {
			JSONObject data = hscodeList.getJSONObject("data");
			JSONArray hscodeArray = data.getJSONArray("list");
			for (int i = 0; i < hscodeArray.length(); ++i) {
				JSONObject tempObject = hscodeArray.optJSONObject(i);
				String codeFirst = tempObject.getString("id");
				String nameFirst = tempObject.optString("text");
				int position = 0;
				if (tempObject.has("haschildren"))
					position = tempObject.optInt("haschildren");
				Option parent = new Option();
				parent.setCode(codeFirst);
				parent.setName(nameFirst);
				parent.setPosition(position);

				// A new list is made for each parent, so a parent without "children" maps to an
				// empty list instead of being left out.
				@SuppressWarnings("rawtypes")
				List children = new ArrayList();

				if (tempObject.has("children")) {
					JSONArray childElements = tempObject
							.getJSONArray("children");
					for (int j = 0; j < childElements.length(); ++j) {
						JSONObject childObject = childElements.optJSONObject(j);
						String code = childObject.getString("id");
						String name = childObject.optString("text");
						// Unlike the parent's, a child's haschildren is required: getInt throws
						// when it is missing, and the rest of the tree is not parsed.
						int leaf = childObject.getInt("haschildren");
						Option child = new Option();
						child.setPosition(leaf);
						child.setName(name);
						child.setCode(code);
						children.add(child);
					}
				}
				// Parents are keyed by their Option instance, and the Map implementation the
				// caller passes in decides the iteration order.
				items.put(parent, children);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
