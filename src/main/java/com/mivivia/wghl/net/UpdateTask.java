/*
 * AsyncTask that runs the version request off the main thread. Then, on the main thread, it parses
 * the stored response through the checker and notifies the checker's listener.
 */
package com.mivivia.wghl.net;

import android.os.AsyncTask;

import org.json.JSONObject;

public class UpdateTask extends AsyncTask {
	
	final UpdateChecker updater;
	boolean finished = false;
	
	public UpdateTask(UpdateChecker updater){
		this.updater=updater;		
	}

	@Override
	protected void onPreExecute() {}
	
    @Override
	protected void onPostExecute(Object result) {
    	handleResult((String)result);
	}
    
    @Override
    protected Object doInBackground(Object[] params) {
		return fetchUpdate((String[])params);
	}
    
    @Override
    protected void onProgressUpdate(Object[] values) {		
		handleProgress((Integer[])values);
	}
    
    protected String fetchUpdate(String ... params){
    	// The request object keeps the response, so this returns null and handleResult reads the
    	// response from the checker instead.
    	updater.requestVersion();
    	return null;
    }
    
    protected void handleProgress(Integer ... params){
    }
    
    protected void handleResult( String res){
    	boolean ok=false;
    	try{
    	    // Any failure here, such as an empty or non-JSON response, leaves ok false and leads
    	    // to onCheckFinished(true).
    	    JSONObject resultJson=new JSONObject(updater.getResponse());
       		if(resultJson != null){
    			ok=updater.parseResponse(resultJson);
    			updater.checkMode = -1;
    		}
	     } catch (Exception e){		
	     }
    	if (updater.listener !=null) {
    		if (ok){
    			updater.listener.onUpdateResult(updater.updateInfo);    			
    		}else {
    			updater.listener.onCheckFinished(true);
    		}
    	}
    }

}
