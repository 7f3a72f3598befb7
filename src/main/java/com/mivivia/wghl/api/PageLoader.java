package com.mivivia.wghl.api;

import android.content.Context;

import com.mivivia.wghl.callbacks.PageListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Pages through a paged request: nextPage() asks the source for page 1, 2, ... and returns the
 * reply's "data". The list ends when the fetched page is the last one ("pagenum" pages) or empty.
 */
public class PageLoader {
	Context context;
	PageListener source;
	int page = 0;
	boolean endOfList = false;

	public PageLoader(Context context) {
		this.context = context;
	}

	public void setSource(PageListener source) {
		this.source = source;
	}

	/**
	 * The next nextPage() asks for page 1 again, and the end-of-list flag is cleared.
	 */
	public void reset() {
		page = 0;
		endOfList = false;
	}

	/**
	 * The "data" of the next page, or null when it could not be had; a failed page is asked for
	 * again by the next call.
	 */
	public JSONObject nextPage() {
		source.onPageChanged(page + 1);
		if (source.hasData()) {
			try {
				JSONObject data = new JSONObject(source.getResponse()).getJSONObject("data");
				JSONArray list = data.optJSONArray("list");
				// page advances only after the reply parses, so a failed or malformed page keeps
				// its number for the retry.
				page++;
				// With pagenum 3, the list ends after page 3. A reply without pagenum reads as 0,
				// so it ends the list after its first page.
				endOfList = page >= data.optInt("pagenum") || list == null || list.length() == 0;
				return data;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public boolean isEndOfList() {
		return endOfList;
	}
}
