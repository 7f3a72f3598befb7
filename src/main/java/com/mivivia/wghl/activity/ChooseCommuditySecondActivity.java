/*
 * Second-level commodity picker that drills down through up to three lists. It starts with the
 * list passed as the "data" extra, shown as level 0. Tapping an item at level 0 or 1 sends that
 * item's code to CommoditySecondLoadTask; a tap at any deeper level shows a toast. Back steps up
 * one level and finishes at level 0. Any result from a child finishes this screen, and a RESULT_OK
 * result and its data are passed up.
 */
package com.mivivia.wghl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivivia.wghl.MyApplication;
import com.mivivia.wghl.R;
import com.mivivia.wghl.adapter.SelectableItemAdapter;
import com.mivivia.wghl.model.Option;
import com.mivivia.wghl.model.SelectionListener;
import com.mivivia.wghl.net.SharedPrefsHelper;
import com.mivivia.wghl.net.TextViewSetter;
import com.mivivia.wghl.net.ViewClickHandler;

import java.util.ArrayList;
import java.util.List;

public class ChooseCommuditySecondActivity extends CountActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener, SelectionListener {
    private ListView listView;

    private Button tradeButton;

    SelectableItemAdapter commodityAdapter;

    /**
     * The level-0 list, filled once from the intent extra in onCreate.
     */
    private List firstLevelItems = new ArrayList();

    List secondLevelItems = new ArrayList();

    List thirdLevelItems = new ArrayList();

    /** 0：第一层，1：第二层 */
    int level = 0;

    Handler handler;

    /**
     * Code of the item tapped most recently, passed to the load task.
     */
    private String currentId = "";

    private SharedPrefsHelper cacheStore;

    View loadingView;

    private void initViews() {

        cacheStore = SharedPrefsHelper.getInstance(getApplicationContext());
        new TextViewSetter(this, R.id.header_title, getResources().getString(
                R.string.choose_commodity));
        new ViewClickHandler(this, R.id.header_back);
        listView = (ListView) findViewById(R.id.list);
        loadingView=findViewById(R.id.loading);
        loadingView.setVisibility(View.GONE);
        // init CountActivity's fields
        bottomBar = (RelativeLayout) findViewById(R.id.footer_bar);

        selectedCountView = (TextView) findViewById(R.id.selected_count);

        submitView = (TextView) findViewById(R.id.footer_button);

        bottomBar.setOnClickListener(this);
        listView.setOnItemClickListener(this);

        commodityAdapter = new SelectableItemAdapter(getApplicationContext(),
                firstLevelItems);
        commodityAdapter.setListener(this);
        commodityAdapter.setMultiSelect(MyApplication.getInstance().multiSelect);
        commodityAdapter.setSelectable(false);

        tradeButton = (Button) findViewById(R.id.comfirmButton);
        tradeButton.setBackgroundResource(R.drawable.btn_search_bg);
        tradeButton.setVisibility(View.VISIBLE);
        tradeButton.setOnClickListener(this);
    }

    /**
     * Uses the same key and format as the home screen's saveCommodities, so choices saved here
     * show in that screen's history.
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

    /**
     * Finishes on every result. RESULT_OK is forwarded with its data, and the home screen, which
     * finishes on RESULT_OK, then closes too.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
        }
        finish();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {

        // At level 0 the screen finishes without calling super. The checks run in order 0, 1, 2,
        // so a decrement always lands on a level already tested, and one press moves up exactly
        // one level. For example, level 2 becomes 1, and the earlier level-1 check has already
        // been skipped.
        if (level == 0) {
            finish();
        }
        if (level == 1) {
            commodityAdapter.setItems(firstLevelItems);
            commodityAdapter.notifyDataSetChanged();
            level--;
        }
        if (level == 2) {
            commodityAdapter.setItems(secondLevelItems);
            commodityAdapter.notifyDataSetChanged();
            level--;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == bottomBar) {
            loadingView.setVisibility(View.VISIBLE);
            new CommoditySecondInitTask(this).execute("");

        }
        if (v == tradeButton) {
            MyApplication.getInstance().selectedOptions.clear();
            Intent intent = new Intent(getApplicationContext(),
                    TradeConditionSearchActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("type", "community");
            intent.putExtras(bundle);

            startActivityForResult(intent, 11);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_vessel_activity1);
        initViews();

        handler = new CommoditySecondHandler(this);
        Bundle extras = getIntent().getExtras();
        // The intent must carry a "data" extra holding a List; with no extras this line throws.
        firstLevelItems.addAll((List) extras.getSerializable("data"));
        commodityAdapter.setItems(firstLevelItems);
        listView.setAdapter(commodityAdapter);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // position indexes the list of the level currently shown, which is firstLevelItems at
        // level 0 and secondLevelItems at level 1.
        if (level == 0) {

            currentId = ((Option) firstLevelItems.get(position)).getCode();
            Log.d("currid", currentId + "--");

            loadingView.setVisibility(View.VISIBLE);
            new CommoditySecondLoadTask(this).execute(currentId);

        } else if (level == 1) {
            currentId = ((Option) secondLevelItems.get(position)).getCode();
            Log.d("currid2", currentId + "--");
            new CommoditySecondLoadTask(this).execute(currentId);
            loadingView.setVisibility(View.VISIBLE);

        } else {
            Toast.makeText(getApplicationContext(),
                    getResources().getString(R.string.max_level_reached),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        // Resume rebinds the adapter to whichever level's list is current.
        if (level == 0) {
            commodityAdapter.setItems(firstLevelItems);
        }
        if (level == 1) {
            commodityAdapter.setItems(secondLevelItems);
        }
        if (level == 2) {
            commodityAdapter.setItems(thirdLevelItems);
        }
        commodityAdapter.notifyDataSetChanged();
        super.onResume();
    }

}
