/*
 * API GET request aimed at the version endpoint. requestVersion runs the inherited fetch and
 * returns its result.
 */
package com.mivivia.wghl.net;

import android.content.Context;

import com.mivivia.wghl.api.ApiGetRequest;

public class VersionRequest extends ApiGetRequest{	

	public VersionRequest(Context context){
		super(context);
	}
	
	public boolean requestVersion(){		
		return fetch();
	}

	@Override
	public String getBaseUrl() {		
		return "https://app.updates.example/v2/util/version?";
	}	
}
