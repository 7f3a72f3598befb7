package com.mivivia.wghl.service;

import android.content.Context;

import com.mivivia.wghl.api.CompanySearchRequest;

/**
 * Commodity search by keyword (name or HS code), one page at a time: data {list[] {code, title},
 * pagenum}. Paged and keyed as the company search.
 */
public class CommoditySearchSource extends CompanySearchRequest {

	public CommoditySearchSource(Context context) {
		super(context);
	}

	@Override
	public String getBaseUrl() {
		// Only the endpoint differs; the parameters and paging are CompanySearchRequest's,
		// unchanged.
		return "http://api.freightinfo.example/v2/Category/search?";
	}
}
