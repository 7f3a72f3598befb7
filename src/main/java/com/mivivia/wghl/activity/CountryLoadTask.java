/*
 * Fetches the country list through the activity's countryRequest in the background and shows it on
 * the main thread. A null fetch result gives a network-error toast. Otherwise the JSON is parsed
 * into allCountries, which becomes the adapter's data.
 */
package com.mivivia.wghl.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import org.json.JSONObject;

class CountryLoadTask extends AsyncTask<String, Integer, String> {
    final ChooseCountryActivity activity;

    // 原始返回数据
    JSONObject result = null;

    CountryLoadTask(ChooseCountryActivity activity) {
        this.activity = activity;
    }

    protected String loadCountries(String... params) {
        // countryRequest must already be set on the activity, because it is not created here.
        result = activity.countryRequest.fetchCountries();
        return null;
    }

    protected void handleCountries(String value) {
        // 调整界面
        activity.loadingView.setVisibility(View.GONE);

        if(result != null){

            try{
                activity.countryRequest.parseCountries(result, activity.allCountries);
                activity.countryAdapter.setItems(activity.allCountries);
                activity.countryAdapter.notifyDataSetChanged();
                // The trade button is made clickable only when at least one country was parsed; an
                // empty list leaves it as it was.
                if(activity.allCountries.size() > 0){
                    activity.tradeButton.setClickable(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Toast.makeText(activity.getApplicationContext(), "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(value);
    }

    @Override
    protected String doInBackground(String... params) {
        return loadCountries(params);
    }

    @Override
    protected void onPostExecute(String result) {
        handleCountries(result);
    }
}
