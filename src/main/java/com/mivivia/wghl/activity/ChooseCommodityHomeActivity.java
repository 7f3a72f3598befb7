/*
 * Top-level commodity picker. Its main list is filled by CommodityHomeLoadTask, and above it sits
 * a history of recent choices read from shared preferences under "share_commudity". The history is
 * one string of entries shaped code+"abc"+name+"@#", oldest first. saveCommodities moves the
 * shared selectedOptions to the end of that string, and loadHistory shows up to 10 entries newest
 * first. Tapping a commodity opens ChooseCommuditySecondActivity with its sub-list from
 * selectedMap. Any child that returns RESULT_OK closes this screen as well.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivivia.wghl.MyApplication;
import com.mivivia.wghl.R;
import com.mivivia.wghl.adapter.SelectableItemAdapter;
import com.mivivia.wghl.model.Option;
import com.mivivia.wghl.model.SelectionListener;
import com.mivivia.wghl.net.SharedPrefsHelper;
import com.mivivia.wghl.net.TextViewSetter;
import com.mivivia.wghl.net.ViewClickHandler;
import com.mivivia.wghl.view.ListViewForScroll;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChooseCommodityHomeActivity extends CountActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener, SelectionListener {
    private ListViewForScroll commodityList;

    SelectableItemAdapter commodityAdapter;

    Button tradeButton;

    View emptyView;

    View loadingView;

    private SharedPrefsHelper cacheStore;

    Handler handler;

    private ListViewForScroll historyList;

    private SelectableItemAdapter historyAdapter;

    private LinearLayout historyLayout;

    /**
     * Maps each entry of commodityItems to the list passed to the second screen. Each value must
     * be Serializable, because onItemClick casts it to that type.
     */
    Map selectedMap = new LinkedHashMap();

    List commodityItems = new ArrayList();

    List historyItems = new ArrayList();

    /**
     * true goes with setFixedCount(3) and false with setFixedCount(0); a footer click flips
     * between the two.
     */
    private boolean expanded = false;

    private View footerView;

    private ImageView expandIcon;

    /**
     * Request code used when opening the second-level screen.
     */
    private int requestCode = 100;

    private void initViews() {

        emptyView = findViewById(R.id.empty);
        emptyView.setVisibility(View.GONE);
        emptyView.setOnClickListener(this);
        loadingView = findViewById(R.id.loading);
        tradeButton = (Button) findViewById(R.id.comfirmButton);
        tradeButton.setVisibility(View.VISIBLE);
        tradeButton.setBackgroundResource(R.drawable.btn_search_bg);
        tradeButton.setOnClickListener(this);
        historyLayout = (LinearLayout) findViewById(R.id.history_layout);
        historyList = (ListViewForScroll) findViewById(R.id.history_list);
        commodityList = (ListViewForScroll) findViewById(R.id.commodity_list);
        new TextViewSetter(this, R.id.header_title, getResources().getString(
                R.string.choose_commodity));
        new ViewClickHandler(this, R.id.header_back);
        footerView = LayoutInflater.from(getApplicationContext()).inflate(
                R.layout.gw_show_more, null);
        expandIcon = (ImageView) footerView.findViewById(R.id.expand_icon);
        // The footer is added before setAdapter is called. On older Android versions, adding a
        // footer after the adapter is set throws.
        historyList.addFooterView(footerView);
        // init CountActivity's fields
        bottomBar = (RelativeLayout) findViewById(R.id.footer_bar);

        selectedCountView = (TextView) findViewById(R.id.selected_count);

        submitView = (TextView) findViewById(R.id.footer_button);

        bottomBar.setOnClickListener(this);

        historyAdapter = new SelectableItemAdapter(getApplicationContext(),
                historyItems);
        historyAdapter.setListener(this);
        historyAdapter.setMultiSelect(MyApplication.getInstance().multiSelect);
        historyList.setAdapter(historyAdapter);
        footerView.setOnClickListener(this);

        commodityAdapter = new SelectableItemAdapter(getApplicationContext(),
                commodityItems);
        commodityAdapter.setListener(this);
        // Main-list rows cannot be selected in place; a tap goes to onItemClick and opens the next
        // level instead.
        commodityAdapter.setSelectable(false);
        commodityAdapter.setMultiSelect(MyApplication.getInstance().multiSelect);
        commodityList.setAdapter(commodityAdapter);

        commodityList.setOnItemClickListener(this);
    }

    /**
     * For each selected option, any existing copy of its entry is cut out and the entry is
     * appended, so a repeated choice moves to the newest end. For example, "A1abcX@#B2abcY@#" with
     * option A1/X becomes "B2abcY@#A1abcX@#". The stored string is read again on each pass, so
     * earlier writes from the same loop are kept.
     */
    final void saveCommodities() {
        for (int i = 0; i < MyApplication.getInstance().selectedOptions.size(); i++) {
            String result = cacheStore.getString(getApplicationContext(),
                    "share_commudity");
            String value = ((Option) MyApplication.getInstance().selectedOptions.get(i))
                    .getCode()
                    + "abc"
                    + ((Option) MyApplication.getInstance().selectedOptions.get(i)).getName();

            result = result.replace(value + "@#", "");
            value = result + value + "@#";
            cacheStore.putString(getApplicationContext(), "share_commudity",
                    value);
        }

    }

    private void loadHistory() {
        // load from cache
        cacheStore = SharedPrefsHelper.getInstance(getApplicationContext());

        if (historyItems.size() > 0) {
            historyItems.clear();
        }
        String result = cacheStore.getString(getApplicationContext(),
                "share_commudity");
        // Separators are stripped before the blank test, so a stored value made only of "@#"
        // counts as empty and the key is removed.
        String withoutSeparators = result.replace("@#", "");
        if (withoutSeparators.trim().length() == 0) {
            try {
                cacheStore.remove(getApplicationContext(), "share_commudity");
            } catch (Exception e) {
                e.printStackTrace();
            }
            historyLayout.setVisibility(View.GONE);
        } else {
            Log.d("result", result);
            if (!result.equals("")) {
                // Entries come out oldest first, so the loop walks backward to list the newest
                // first. number caps the list at 10: with 12 entries only indexes 11 down to 2 are
                // read.
                String array[] = result.split("@#");
                int lastIndex = array.length;
                lastIndex = lastIndex - 1;
                int number = 1;
                for (int i = lastIndex; i >= 0; i--) {
                    if (number <= 10) {
                        try {
                            Option option = new Option();
                            // An entry with no "abc" makes parts[1] throw; the loop then stops and
                            // keeps the entries read so far.
                            String parts[] = array[i].split("abc");
                            option.setCode(parts[0]);
                            option.setName(parts[1]);
                            historyItems.add(option);
                            Log.d("获取的历史", option.getName());
                        } catch (Exception e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                    number++;
                }

                // With 3 or fewer entries the "show more" footer is removed; it comes back once
                // there are more.
                if (historyItems.size() <= 3) {
                    expanded = false;
                    historyAdapter.setFixedCount(0);
                    historyList.removeFooterView(footerView);
                } else {
                    // The footer may have been removed by an earlier call; it is re-added only
                    // when absent, so the list never holds two footers.
                    if (historyList.getFooterViewsCount() == 0)
                        historyList.addFooterView(footerView);
                    expanded = true;
                    historyAdapter.setFixedCount(3);
                }
                historyAdapter.setItems(historyItems);
                historyAdapter.notifyDataSetChanged();
                if (historyItems.size() > 0) {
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
     * Any child returning RESULT_OK closes this screen, whatever the request code, whether 11 for
     * search or 100 for the second level.
     */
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
        // bottomBar is the CountActivity footer bar. Tapping it shows the loading view and starts
        // CommodityHomeInitTask.
        if (v == bottomBar) {
            loadingView.setVisibility(View.VISIBLE);
            new CommodityHomeInitTask(this).execute("");

        }

        if (v == tradeButton) {
            // The shared selection is cleared before search opens, so options chosen earlier are
            // not carried into that screen.
            MyApplication.getInstance().selectedOptions.clear();
            Intent intent = new Intent(getApplicationContext(),
                    TradeConditionSearchActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("type", "community");
            intent.putExtras(bundle);

            startActivityForResult(intent, 11);
        }

        // The icon points down when all rows are shown (fixed count 0) and up when the list is cut
        // to 3 rows.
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
        // The empty view acts as a retry: tapping it reloads the list and swaps the empty view for
        // the loading view.
        if (v == emptyView) {
            new CommodityHomeLoadTask(this).execute("");
            emptyView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.category_select_activity);
        initViews();
        new CommodityHomeLoadTask(this).execute("");
        handler = new CommodityHomeHandler(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Taps on the history list do nothing here. commodityList has no header, so position
        // indexes commodityItems directly.
        if (parent != historyList) {
            Intent intent = new Intent(getApplicationContext(),
                    ChooseCommuditySecondActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data",
                    (Serializable) selectedMap.get(commodityItems.get(position)));
            intent.putExtras(bundle);

            startActivityForResult(intent, requestCode);
        }

    }

    @Override
    protected void onResume() {
        // History is re-read on every resume, so entries saved while this screen was hidden appear
        // without a restart.
        loadHistory();
        commodityAdapter.setItems(commodityItems);
        commodityAdapter.notifyDataSetChanged();
        historyAdapter.setItems(historyItems);
        historyAdapter.notifyDataSetChanged();

        super.onResume();
    }

}
