/*
 * Hosts a two-tab tax estimation screen in a ViewPager linked to a ScrollableTabView, with one
 * fragment for goods trade and one for personal items. initView builds the tab titles, fills the
 * fragment list, attaches the pager adapter and page listener, and registers a RefreshReceiver for
 * the "country" and "commudity" broadcasts. currentPage follows onIndexChanged, the IndexListener
 * call this activity receives as listener of both fragments. onDestroy unregisters the receiver
 * and resets the shared selection state in MyApplication.
 */
package com.mivivia.wghl.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.mivivia.wghl.MyApplication;
import com.mivivia.wghl.R;
import com.mivivia.wghl.adapter.TabViewFactory;
import com.mivivia.wghl.callbacks.IndexListener;
import com.mivivia.wghl.data.TitleList;
import com.mivivia.wghl.fragment.PersonFragment;
import com.mivivia.wghl.fragment.TradeFragment;
import com.mivivia.wghl.model.TitleItem;
import com.mivivia.wghl.net.TextViewSetter;
import com.mivivia.wghl.net.ViewClickHandler;
import com.mivivia.wghl.view.ScrollableTabView;

import java.util.ArrayList;
import java.util.List;

public class TaxesEstimatedActivity extends FragmentActivity implements
        IndexListener {
    /**
     * A raw list filled by initFragments with the trade fragment first, then the person fragment,
     * matching the tab order.
     */
    List fragments = new ArrayList();

    TradeFragment tradeFragment;
    PersonFragment personFragment;

    ScrollableTabView tabView;
    private ViewPager viewPager;
    public int currentPage = 1; // 当前页：0为货物贸易，1为个人物品

    RefreshReceiver refreshReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wgw_taxes_estimated);
        initView();
    }

    public void initView() {
        new TextViewSetter(this, R.id.custom_title_text, getResources()
                .getString(R.string.measureTaxes));
        new ViewClickHandler(this, R.id.custom_title_left_btn);

        this.tabView = (ScrollableTabView) findViewById(R.id.scrolltabview);
        this.viewPager = (ViewPager) findViewById(R.id.pager);

        TabViewFactory tabFactory = new TabViewFactory(this);
        TitleList tabList = new TitleList(this);
        // The tab order here, trade then personal, sets the indices that currentPage uses.
        TitleItem tab = new TitleItem();
        tab.setTitle("货物贸易");
        tab.setId("maoyi");
        tabList.add(tab);
        tab = new TitleItem();
        tab.setTitle("个人物品");
        tab.setId("person");
        tabList.add(tab);
        tabFactory.setTabData(tabList);
        this.tabView.setAdapter(tabFactory);
        this.viewPager.setOnPageChangeListener(new TaxesPageChangeListener(
                this));

        // Fragments are created before the adapter, which is given this activity, so the list is
        // already filled when the adapter is set.
        initFragments();
        this.viewPager.setAdapter(new TaxesPagerAdapter(this,
                getSupportFragmentManager()));
        // Linked only after the pager has its adapter.
        this.tabView.setViewPager(viewPager);

        // The receiver is created once per instance. It is registered here and unregistered in
        // onDestroy, so the two calls must stay paired.
        if (refreshReceiver == null) {
            refreshReceiver = new RefreshReceiver(this);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("country");
        filter.addAction("commudity");
        registerReceiver(refreshReceiver, filter);

    }

    @Override
    public void onIndexChanged(int index) {

        // Only records the page index; nothing else happens on a change.
        this.currentPage = index;
    }

    public void initFragments() {
        tradeFragment = new TradeFragment();
        personFragment = new PersonFragment();
        tradeFragment.setTaxesListener(this);
        personFragment.setTaxesListener(this);
        fragments.add(tradeFragment);
        fragments.add(personFragment);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        if (refreshReceiver != null) {
            unregisterReceiver(refreshReceiver);
        }
        // On exit the shared list of chosen options is cleared and the application's multiSelect flag reset.
        MyApplication.getInstance();
        MyApplication.selectedOptions.clear();
        MyApplication.getInstance().multiSelect = false;
        tradeFragment.onDestroy();
        personFragment.onDestroy();
        super.onDestroy();
    }
}
