/*
 * Fetches one page through the owner's page controller on a background thread, then updates the
 * owner's list, loading, retry and empty views with the outcome. The first string parameter picks
 * the mode: "more" fetches the next page, and any other value resets the controller and fetches
 * again from the start as a refresh. The fetched JSON is kept in the result field rather than
 * returned. showResult reads it on the UI thread together with the refresh flag set during the
 * background step.
 */
package com.mivivia.wghl.view;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.mivivia.wghl.R;
import com.mivivia.wghl.api.ErrorCode;

import org.json.JSONObject;

class LoadDataTask extends AsyncTask<String, String, String>
{
  final ArraySourceListView owner;
  boolean refresh = false;
  JSONObject result = null;
  
  LoadDataTask(final ArraySourceListView owner)
  {
    this.owner = owner;
  }
  
  @Override
  protected void onPreExecute()
  {
    owner.emptyView.setVisibility(View.GONE);
  }
  
  @Override
  protected final String doInBackground(final String... params)
  {
    return loadInBackground(params);
  }
  
  @Override
  protected void onPostExecute(final String result)
  {
    showResult(result);
  }
  
  protected String loadInBackground(final String... params)
  {
   
    // params[0] must be present. ReloadClickListener passes an empty string, which takes the
    // refresh path.
    if (params[0].equals("more"))
    {
      result = owner.controller.nextPage();
    } else
    {
      refresh = true;
      owner.controller.reset();
      result = owner.controller.nextPage();
    }
    return null;
  }
  
  protected void showResult(final String result)
  {
    // Each finished request first closes the indicator that matches its mode, then updates the
    // content.
    if (refresh)
      owner.listView.onRefreshComplete();
    else
      owner.listView.onLoadMoreComplete();
    owner.listView.setEnabled(true);
    
    owner.loadingView.setVisibility(View.GONE);
    if (this.result != null)
    {
      owner.listView.setVisibility(View.VISIBLE);
      owner.retryButton.setVisibility(View.GONE);
      owner.dataList.parseList(this.result, refresh);  //parse data
      owner.adapter.notifyDataSetChanged();
      // After a refresh the list jumps back to its first row.
      if (refresh)
        owner.listView.setSelection(0);
      if (owner.controller.isEndOfList())
        owner.listView.setCanLoadMore(false);
      else
        owner.listView.setCanLoadMore(true);
    } else
    {
      if (refresh)
      {
        owner.listView.setCanLoadMore(false);
      } else
      {
        Toast.makeText(owner.activity, owner.activity.getString(R.string.network_not_connected), Toast.LENGTH_SHORT).show();
      }
      if (refresh || owner.controller.isEndOfList())
        owner.listView.setCanLoadMore(false);
      else
        owner.listView.setCanLoadMore(true);
      // When no data came back, a refresh that failed for lack of network shows the retry button.
      // Any other reported error shows the empty view instead.
      if (owner.callback.getError() == ErrorCode.NETWORK_NOT_CONNECT_ERROR && refresh)
      {
        owner.listView.setVisibility(View.GONE);
        owner.retryButton.setVisibility(View.VISIBLE);
        
      } else if (owner.callback.getError() != null)
      {
        owner.listView.setVisibility(View.GONE);
        owner.emptyView.setVisibility(View.VISIBLE);
      }
    }
  }
  
}
