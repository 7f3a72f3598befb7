/*
 * Company keyword search screen. Before a search it shows a default area with two parts: recent
 * keywords, read from a separator-joined string in shared preferences, and a grid of suggested
 * words. Submitting a search saves the keyword to that history, sets it on the
 * CompanySearchRequest that the PageLoader reads from, resets the loader, and starts
 * LoadCompanyTask while a loading view replaces the default area. onCreate must look up the result
 * list and the empty, loading and search-icon views before initViews runs, because initViews
 * builds the adapters and attaches the listener classes to them. Back from the result list
 * restores the default area and refreshes the history instead of closing the screen.
 */
package com.mivivia.wghl.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mivivia.wghl.R;
import com.mivivia.wghl.adapter.ButtonListAdapter;
import com.mivivia.wghl.adapter.TextListAdapter;
import com.mivivia.wghl.adapter.TextPairAdapter;
import com.mivivia.wghl.api.CompanySearchRequest;
import com.mivivia.wghl.api.PageLoader;
import com.mivivia.wghl.data.CompanyList;
import com.mivivia.wghl.data.RotatingStringList;
import com.mivivia.wghl.net.SharedPrefsHelper;
import com.mivivia.wghl.net.ViewClickHandler;
import com.mivivia.wghl.view.CustomListView;
import com.mivivia.wghl.view.GirdViewForScroll;
import com.mivivia.wghl.view.ListViewForScroll;

import java.util.ArrayList;
import java.util.List;

public class CompanyActivity extends BaseActivity implements
        AdapterView.OnItemClickListener, View.OnClickListener {
    PageLoader searchLoader;
    CompanyList resultData;
    CompanySearchRequest searchRecords;
    TextPairAdapter resultAdapter;
    CustomListView resultList;
    View loadingView;
    View searchIcon;
    View clearInputButton;
    Button submitButton;
    AutoCompleteTextView searchInput;
    private ListViewForScroll historyList;
    TextListAdapter historyAdapter;
    ButtonListAdapter hotWordAdapter;
    private GirdViewForScroll hotWordGrid;
    LinearLayout historyLayout;
    private LinearLayout defaultLayout;
    View emptyView;
    private TextView clearHistoryView;
    /**
     * Only loadHistory reads this, where maxHistorySize - 4 gives a display cap of six;
     * saveHistory never trims the stored string, so it keeps growing with each new keyword.
     */
    private final int maxHistorySize = 10;
    private SharedPrefsHelper preferenceCache;
    private String historyKey = "history_commpany";
    RotatingStringList hotWordDao;
    /**
     * The same list object is handed to historyAdapter in initViews and is cleared and refilled in
     * place by loadHistory.
     */
    List historyItems = new ArrayList();
    List hotWords = new ArrayList();
    private final String historySeparator = "@#";

    // Keywords are stored in one string, oldest first, each followed by the separator
    private void saveHistory(String keyword) {
        String history = preferenceCache.getString(
                getApplicationContext(), historyKey);
        // Prefixing the separator lets the first entry match too, and the append below moves a
        // repeated keyword to the newest end: with "a@#b@#" and keyword "a", "@#a@#b@#" becomes
        // "@#b@#", then "b@#", then "b@#a@#". An empty history gives "@#", nothing matches, the
        // substring is "", and the result is "a@#".
        history = (historySeparator + history).replace(historySeparator + keyword + historySeparator,
                historySeparator).substring(historySeparator.length());
        history = history + keyword + historySeparator;
        preferenceCache.putString(getApplicationContext(),
                historyKey, history);
    }

    final void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown, so
        // the outcome depends on the keyboard's current state.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
    }

    final void doSearch() {
        // The keyboard is hidden before the blank check, so even an empty submit closes it.
        hideKeyboard();
        // Blank or whitespace-only input stops here, so nothing is saved or searched; otherwise
        // the trimmed text is both saved to history and sent as the keyword.
        if (searchInput.getText().toString().trim().equals(""))
            return;
        saveHistory(searchInput.getText().toString().trim());
        searchRecords.setKeyword(searchInput.getText().toString().trim());
        searchLoader.reset();
        // The default area and empty view are hidden and the loading view is shown; this method
        // does not make the result list visible.
        defaultLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        new LoadCompanyTask(this).execute("");
        MobclickAgent.onEvent(this, "Company_KeySearch");
    }

    final void loadHistory() {
        // Clearing first keeps repeated calls, such as each back press from results, from
        // appending the same entries again.
        if (historyItems.size() > 0)
            historyItems.clear();
        String history = preferenceCache.getString(
                getApplicationContext(), historyKey);
        if (!history.equals("")) {
            // split drops the trailing empty element left by the final separator, so "b@#a@#"
            // yields ["b", "a"] and the loop lists "a" then "b".
            String[] split = history.split("@#");
            // newest first, at most six entries
            for (int i = split.length - 1, num = 1; i >= 0; i--, num++) {
                if (num > maxHistorySize - 4)
                    break;
                historyItems.add(split[i]);
            }
            if (historyItems.size() > 0)
                historyLayout.setVisibility(View.VISIBLE);
            else
                historyLayout.setVisibility(View.GONE);

            historyAdapter.setItems(historyItems);
            historyAdapter.notifyDataSetChanged();
        } else
            historyLayout.setVisibility(View.GONE);
    }

    private void clearHistory() {
        // A failed removal is only printed, and the history section is still hidden afterwards.
        try {
            preferenceCache.remove(getApplicationContext(),
                    historyKey);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (historyLayout.getVisibility() == View.VISIBLE) {
            historyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Must run after onCreate has assigned resultList, emptyView, loadingView and searchIcon,
     * which are used here or by the listeners.
     */
    void initViews() {
        new ViewClickHandler(this, R.id.header_back_button);
        preferenceCache = SharedPrefsHelper
                .getInstance(getApplicationContext());
        searchRecords = new CompanySearchRequest(this);
        resultData = new CompanyList(this);
        resultAdapter = new TextPairAdapter(this);
        resultAdapter.setDataSource(resultData);
        // resultData is the data source of resultAdapter, which backs resultList; searchLoader
        // draws from searchRecords, the same request object that doSearch updates with the
        // keyword.
        resultList.setAdapter(resultAdapter);
        searchLoader = new PageLoader(this);
        searchLoader.setSource(searchRecords);

        historyLayout = (LinearLayout) findViewById(R.id.keyword_history_layout);
        defaultLayout = (LinearLayout) findViewById(R.id.default_wrapper);
        clearHistoryView = (TextView) findViewById(R.id.clear_keyword_history);
        historyList = (ListViewForScroll) findViewById(R.id.keyword_history_list);
        hotWordGrid = (GirdViewForScroll) findViewById(R.id.keyword_suggest_grid);
        clearHistoryView = (TextView) findViewById(R.id.clear_keyword_history);
        clearHistoryView.setOnClickListener(this);
        // The history section starts hidden and stays hidden until loadHistory shows it, which in
        // this class happens from onBackPressed.
        historyLayout.setVisibility(View.GONE);
        historyAdapter = new TextListAdapter(getApplicationContext(),
                historyItems);
        hotWordAdapter = new ButtonListAdapter(getApplicationContext());
        hotWordGrid.setAdapter(hotWordAdapter);
        historyList.setAdapter(historyAdapter);
        hotWordGrid.setOnItemClickListener(new CompanySuggestItemClickListener(
                this));
        historyList
                .setOnItemClickListener(new CompanyHistoryItemClickListener(this));

        clearInputButton = findViewById(R.id.clear_search_input);
        searchInput = (AutoCompleteTextView) findViewById(R.id.search_keyword_input);
        submitButton = (Button) findViewById(R.id.header_submit_button);
        searchInput.addTextChangedListener(new CompanySearchTextWatcher(this));
        clearInputButton.setOnClickListener(this);
        clearInputButton.setVisibility(View.GONE);
        submitButton.setOnClickListener(this);
        searchInput.setOnFocusChangeListener(new CompanySearchFocusListener(
                this));
        // Taps on the input field go to CompanyInputClickListener, not to this activity's onClick.
        searchInput.setOnClickListener(new CompanyInputClickListener(this));
        searchInput.setOnKeyListener(new CompanySearchKeyListener(this));
        resultList.setOnItemClickListener(new CompanyItemClickListener(this));
        resultList.setOnLoadListener(new CompanyLoadMoreListener(this));

        hotWordDao = new RotatingStringList(this, "company");
        // The result list stays hidden until a search, so at start only the default area's content
        // is on screen.
        resultList.setVisibility(View.GONE);
        // The first batch of suggested words from the "company" RotatingStringList fills the grid
        // once, at start-up.
        hotWords = hotWordDao.nextBatch();
        hotWordAdapter.setItems(hotWords);
        hotWordAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // With results showing, back returns to the default area, reloads history so the keyword
        // just searched appears, and empties the results; otherwise the screen closes.
        if (resultList.getVisibility() == View.VISIBLE) {
            defaultLayout.setVisibility(View.VISIBLE);
            loadHistory();
            resultList.setVisibility(View.GONE);
            if (resultData.count() != 0) {
                resultData.clear();
            }
            // The adapter is notified after the clear so the list drops its old rows.
            resultAdapter.notifyDataSetChanged();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_submit_button:
                doSearch();
                break;
            case R.id.clear_search_input:
                // Clearing the input hides the results, the empty view and the search icon and
                // brings back the default area; no search is run.
                clearInputButton.setVisibility(View.GONE);
                searchInput.setText("");
                emptyView.setVisibility(View.GONE);
                resultList.setVisibility(View.GONE);
                searchIcon.setVisibility(View.GONE);
                defaultLayout.setVisibility(View.VISIBLE);
                break;
            // The search icon, registered in onCreate, runs the same search as the header submit
            // button.
            case R.id.search_keyword:
                doSearch();
                break;
            case R.id.clear_keyword_history:
                clearHistory();
                break;
            default:
                // Any other clicked view that is a TextView has its text taken as the keyword and
                // searched at once; clicked views that are not TextViews are ignored.
                if (!(view instanceof TextView))
                    break;
                String keyWord = ((TextView) view).getText().toString();
                searchInput.setText(keyWord);
                searchInput.setSelection(keyWord.length());
                // A threshold of 100 characters keeps the AutoCompleteTextView from opening its
                // suggestion dropdown for text like the keyword just set.
                searchInput.setThreshold(100);
                MobclickAgent.onEvent(this, "Company_KeySearchHot");
                doSearch();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.company_activity);
        TextView title = (TextView) findViewById(R.id.company_title);
        title.setText(getResources().getString(R.string.company));
        emptyView = findViewById(R.id.empty_view);
        loadingView = findViewById(R.id.loading_view);
        searchIcon = findViewById(R.id.search_keyword);
        searchIcon.setOnClickListener(this);
        resultList = (CustomListView) findViewById(R.id.custom_listview);
        resultList.setCanLoadMore(false);
        resultList.setCanRefresh(false);
        initViews();
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view,
                            int position, long id) {
        if (adapterView == hotWordGrid) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false lets the system also see the key.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            onBackPressed();
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
