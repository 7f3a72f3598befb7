/*
 * Country picker. A full country list, filled by CountryLoadTask, sits beside a history read from
 * "share_country" in the same code+"abc"+name+"@#" format as the commodity history. A side bar of
 * letters is attached to the full list. Tapping a country or a history entry appends it to the
 * shared selectedOptions and starts CountryInitTask. The trade button opens search with the whole
 * country list. A RESULT_OK from a child closes this screen.
 */
package com.mivivia.wghl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mivivia.wghl.MyApplication;
import com.mivivia.wghl.R;
import com.mivivia.wghl.adapter.GroupedListAdapter;
import com.mivivia.wghl.api.CountryRequest;
import com.mivivia.wghl.model.Option;
import com.mivivia.wghl.net.SharedPrefsHelper;
import com.mivivia.wghl.net.TextViewSetter;
import com.mivivia.wghl.net.ViewClickHandler;
import com.mivivia.wghl.view.ListViewForScroll;
import com.mivivia.wghl.view.SideBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChooseCountryActivity extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener {

    private ListViewForScroll historyList;

    ListViewForScroll countryList;

    View loadingView;

    Button tradeButton;

    ScrollView scrollView;

    private LinearLayout historyLayout;

    List allCountries = new ArrayList();

    private List historyCountries = new ArrayList();

    GroupedListAdapter countryAdapter;

    private GroupedListAdapter historyAdapter;

    private SharedPrefsHelper cacheStore;

    CountryRequest countryRequest;

    Handler handler;

    private SideBar sideBar;

    private TextView letterHint;

    private boolean expanded = false;

    private View footerView;

    private ImageView expandIcon;

    private int requestCode = 0;

    /**
     * Every stored entry must contain "abc". Here parts[1] is read with no surrounding catch, so
     * an entry without it throws out of this method.
     */
    private void loadHistory() {
        // load from cache
        cacheStore = SharedPrefsHelper.getInstance(getApplicationContext());
        if (historyCountries.size() > 0) {
            historyCountries.clear();
        }
        String result = cacheStore.getString(getApplicationContext(),
                "share_country");

        String value = result.replace("@#", "");
        if (value.trim().length() == 0) {
            try {
                cacheStore.remove(getApplicationContext(), "share_country");
            } catch (Exception e) {
                e.printStackTrace();
            }
            historyLayout.setVisibility(View.GONE);
        } else {

            if (!result.equals("")) {
                String array[] = result.split("@#");
                int lastIndex = array.length;
                lastIndex = lastIndex - 1;
                int number = 1;
                // Walks backward so the newest entry is listed first, and number stops after 10
                // entries.
                for (int i = lastIndex; i >= 0; i--) {
                    if (number <= 10) {
                        Option option = new Option();
                        String parts[] = array[i].split("abc");
                        option.setCode(parts[0]);
                        option.setName(parts[1]);
                        historyCountries.add(option);
                    }
                    number++;
                }
                // loadHistory runs only from onCreate, so a footer removed here stays removed for
                // the life of this screen.
                if (historyCountries.size() <= 3) {
                    expanded = false;
                    historyAdapter.setFixedCount(0);
                    historyList.removeFooterView(footerView);
                } else {
                    Log.d("list3 size", historyCountries.size() + "---");
                    expanded = true;
                    historyAdapter.setFixedCount(3);
                }
                historyAdapter.setItems(historyCountries);
                historyAdapter.notifyDataSetChanged();
                if (historyCountries.size() > 0) {
                    historyLayout.setVisibility(View.VISIBLE);
                } else {
                    historyLayout.setVisibility(View.GONE);
                }
            } else {
                historyLayout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * cacheStore is assigned only in loadHistory, so this depends on onCreate having run
     * loadHistory first. For each selected option, an earlier copy of its entry is cut out and the
     * entry is appended at the newest end.
     */
    final void saveCountries() {

        for (int i = 0; i < MyApplication.getInstance().selectedOptions.size(); i++) {
            String result = cacheStore.getString(getApplicationContext(),
                    "share_country");
            String value = ((Option) MyApplication.getInstance().selectedOptions.get(i))
                    .getCode()
                    + "abc"
                    + ((Option) MyApplication.getInstance().selectedOptions.get(i)).getName();

            result = result.replace(value + "@#", "");
            value = result + value + "@#";
            cacheStore.putString(getApplicationContext(), "share_country", value);
        }

    }

    public void initViews() {
        loadingView = findViewById(R.id.loading);
        tradeButton = (Button) findViewById(R.id.comfirmButton);
        tradeButton.setBackgroundResource(R.drawable.btn_search_bg);
        tradeButton.setOnClickListener(this);
        tradeButton.setVisibility(View.VISIBLE);
        // setOnClickListener makes a view clickable, so this later call leaves the button
        // unclickable until other code turns clicks back on.
        tradeButton.setClickable(false);
        historyLayout = (LinearLayout) findViewById(R.id.used_country_layout);
        countryList = (ListViewForScroll) findViewById(R.id.country_list);
        historyList = (ListViewForScroll) findViewById(R.id.used_country_list);
        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        new TextViewSetter(this, R.id.header_title, getResources().getString(
                R.string.choose_country));
        new ViewClickHandler(this, R.id.header_back);
        footerView = LayoutInflater.from(getApplicationContext()).inflate(
                R.layout.gw_show_more, null);
        expandIcon = (ImageView) footerView.findViewById(R.id.expand_icon);
        // The footer is added before setAdapter is called below, as older Android versions
        // require.
        historyList.addFooterView(footerView);
        countryAdapter = new GroupedListAdapter(getApplicationContext(),
                allCountries);
        // The full list shows its dividers and the history list hides them.
        countryAdapter.setHideDividers(false);
        historyAdapter = new GroupedListAdapter(getApplicationContext(),
                historyCountries);
        historyAdapter.setHideDividers(true);
        historyList.setAdapter(historyAdapter);
        countryList.setAdapter(countryAdapter);

        footerView.setOnClickListener(this);
        sideBar = (SideBar) findViewById(R.id.side_bar);
        letterHint = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(letterHint);
        // Letter touches on the side bar go to SideBarLetterListener, and letterHint is the view
        // the bar uses for the current letter.
        sideBar.setOnTouchingLetterChangedListener(new SideBarLetterListener(
                this));

        countryList.setOnItemClickListener(this);
        historyList.setOnItemClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v == footerView) {
            if (expanded) {
                expandIcon.setImageResource(R.drawable.expand_down);
                expanded = false;
                historyAdapter.setFixedCount(0);
                historyAdapter.notifyDataSetChanged();

            } else {
                expandIcon.setImageResource(R.drawable.expand_up);
                expanded = true;
                historyAdapter.setFixedCount(3);
                historyAdapter.notifyDataSetChanged();
            }
        }
        if (v == tradeButton) {
            Intent intent = new Intent(getApplicationContext(),
                    TradeConditionSearchActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("type", "country");
            // The whole loaded country list goes to the search screen as "data", with type
            // "country".
            bundle.putSerializable("data", (Serializable) allCountries);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1);

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.choose_country_activity);
        initViews();
        loadHistory();
        // A new instance has no request yet, so one is always created here, before the load task
        // starts.
        if (countryRequest == null) {
            countryRequest = new CountryRequest(getApplicationContext());
        }
        new CountryLoadTask(this).execute("");
        handler = new CountryHandler(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        loadingView.setVisibility(View.VISIBLE);

        if (parent == countryList) {
            // The tapped country is appended to the shared selection. Earlier entries are not
            // cleared here, so they stay in the list.
            MyApplication.getInstance().selectedOptions.add(allCountries
                    .get(position));
        } else {
            MyApplication.getInstance().selectedOptions.add(historyCountries
                    .get(position));
        }
        new CountryInitTask(this).execute("");
    }

    @Override
    protected void onResume() {
        // Resume rebinds both adapters to their current lists and refreshes them.
        countryAdapter.setItems(allCountries);
        historyAdapter.setItems(historyCountries);
        historyAdapter.notifyDataSetChanged();
        countryAdapter.notifyDataSetChanged();

        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
