/*
 * Searches for trade-condition options and records the user's picks. The caller's extras choose a
 * type, and "country" also supplies the initial items. The type decides the hint, which search
 * task search() starts, and which list a tapped row is read from. Taps append to MyApplication's
 * shared selectedOptions list. For "personal" the screen then broadcasts a "commudity" intent,
 * sets RESULT_OK and finishes, while other types show the loading panel and start LoadDataTask.
 * saveShareList writes the selections to SharedPrefsHelper under a per-type key.
 */
package com.mivivia.wghl.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mivivia.wghl.MyApplication;
import com.mivivia.wghl.R;
import com.mivivia.wghl.adapter.GroupedListAdapter;
import com.mivivia.wghl.adapter.ItemAdapter;
import com.mivivia.wghl.model.Option;
import com.mivivia.wghl.net.SharedPrefsHelper;
import com.mivivia.wghl.net.ViewClickHandler;

import java.util.ArrayList;
import java.util.List;

public class TradeConditionSearchActivity extends BaseActivity implements TextWatcher,View.OnClickListener,AdapterView.OnItemClickListener{
	ListView resultList;
	EditText searchInput;
	TextView searchButton;
	View clearButton;
	View loadingView;
	List initialItems=new ArrayList();
	List personalItems=new ArrayList();
	List countryItems=new ArrayList();
	ItemAdapter personalAdapter;
	GroupedListAdapter countryAdapter;
	Handler handler;
	String type;
	public final String typeCountry="country";
	SharedPrefsHelper storage;
	
	/**
	 * Toggles the soft keyboard with SHOW_FORCED, so calling this while the keyboard is up hides
	 * it rather than showing it again.
	 */
	final void toggleKeyboard()
	{
		InputMethodManager imm=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(0,InputMethodManager.SHOW_FORCED);
	}
	
	// Moves each selected entry to the end of the stored list, keeping it there only once
	final void saveShareList()
	{
		// Country selections go to "share_country"; every other type shares the "share_commudity"
		// key.
		String tempkey="";
		if(type.equals("country"))
			tempkey="share_country";
		else
			tempkey="share_commudity";
		String temp1="";
		String temp2="";
		for(int i=0;i<MyApplication.getInstance().selectedOptions.size();i++)
		{
			// The stored string is read again on every pass, so each iteration builds on what the
			// previous one wrote.
			temp1=storage.getString(getApplicationContext(), tempkey);
			// Each entry is code + "abc" + name followed by "@#". Example: with stored
			// "C1abcX@#K1abcY@#" and a pick with code C1 and name X, removing "C1abcX@#" leaves
			// "K1abcY@#", and appending gives "K1abcY@#C1abcX@#".
			temp2=((Option)MyApplication.getInstance().selectedOptions.get(i)).getCode()+"abc"+((Option)MyApplication.getInstance().selectedOptions.get(i)).getName();
			temp1=temp1.replace(temp2+"@#", "");
			temp2=temp1+temp2+"@#";
			storage.putString(getApplicationContext(), tempkey, temp2);
			
		}
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		// Whitespace-only text counts as empty, so "  " keeps the search and clear buttons hidden.
		if(s.length()>0&&!s.toString().trim().equals(""))
		{
			searchButton.setVisibility(View.VISIBLE);
			clearButton.setVisibility(View.VISIBLE);
		}
		else
		{
			searchButton.setVisibility(View.GONE);
			clearButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	public void initViews() {
		loadingView=findViewById(R.id.loading_panel);
		loadingView.setVisibility(View.GONE);
		clearButton=findViewById(R.id.clear_button);
		searchInput=(EditText)findViewById(R.id.edittext);
		searchButton=(TextView)findViewById(R.id.confirm_button);
		resultList=(ListView)findViewById(R.id.result_list);
		searchInput.addTextChangedListener(this);
		searchButton.setOnClickListener(this);
		new ViewClickHandler(this,R.id.back_button);
		clearButton.setOnClickListener(this);
		clearButton.setVisibility(View.GONE);
		resultList.setOnItemClickListener(this);
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

	public void initData() {
		// getExtras() and its "type" string are required, since type is compared with equals
		// throughout the screen.
		storage=SharedPrefsHelper.getInstance(getApplicationContext());
		Bundle b=getIntent().getExtras();
		type=b.getString("type");
		if(type.equals("country"))
		{
			searchInput.setHint(this.getResources().getString(R.string.hint_4));
			// Only the country type receives a "data" extra, which must be a serializable List.
			initialItems.addAll((List)b.getSerializable("data"));
		}
		else
			searchInput.setHint(this.getResources().getString(R.string.hint_3));
		searchInput.setOnFocusChangeListener(new TradeConditionSearchFocusListener(this));
		searchInput.setOnKeyListener(new TradeConditionSearchKeyListener(this));
		personalAdapter=new ItemAdapter(getApplicationContext(),personalItems);
		countryAdapter=new GroupedListAdapter(getApplicationContext(),countryItems);
		// Multi-select follows the application's "multiSelect" flag at creation time; later changes to
		// the flag are not picked up.
		personalAdapter.setMultiSelect(MyApplication.getInstance().multiSelect);
		personalAdapter.setSelectable(false);
	}
	
	public void search()
	{
			// Every type searches the trimmed input: "country" uses LocalSearchTask, "personal"
			// uses ProductSearchTask, and any other type uses SearchQueryTask.
			loadingView.setVisibility(View.VISIBLE);
			if(type.equals("country"))
				new LocalSearchTask(this).execute(new String[]{searchInput.getText().toString().trim()});
			else if(type.equals("personal"))
				new ProductSearchTask(this).execute(new String[]{searchInput.getText().toString().trim()});
			else
				new SearchQueryTask(this).execute(new String[]{searchInput.getText().toString().trim()});
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.done_button:
			// For "personal" the done button ends the screen with the picks already in
			// selectedOptions; other types first run LoadDataTask.
			if(type.equals("personal"))
			{
				Intent shareIntent=new Intent();
				shareIntent.setAction("commudity");
				sendBroadcast(shareIntent);
				setResult(RESULT_OK,shareIntent);
				finish();
			}
			else
			{
				loadingView.setVisibility(View.VISIBLE);
				new LoadDataTask(this).execute(new String[]{""});
			}
			break;
		case R.id.confirm_button:
			search();
			break;
		case R.id.clear_button:
			searchButton.setVisibility(View.GONE);
			clearButton.setVisibility(View.GONE);
			// Hiding both buttons here matches what afterTextChanged does for the empty text set
			// next.
			searchInput.setText("");
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trade_condition_search);
		// initViews must run before initData, which sets the hint and listeners on searchInput.
		initViews();
		initData();
		handler=new SearchResultHandler(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(type.equals("country"))
		{
			// The tapped option is appended to the shared selectedOptions list, which saveShareList
			// later writes out.
			MyApplication.getInstance().selectedOptions.add(countryItems.get(position));
			loadingView.setVisibility(View.VISIBLE);
			new LoadDataTask(this).execute(new String[0]);
		}
		else if(type.equals("personal"))
		{
			MyApplication.getInstance().selectedOptions.add(personalItems.get(position));
			Intent shareIntent=new Intent();
			shareIntent.setAction("commudity");
			sendBroadcast(shareIntent);
			setResult(RESULT_OK,shareIntent);
			finish();
		}
		else
		{
			// Types other than "country" and "personal" also read from personalItems.
			MyApplication.getInstance().selectedOptions.add(personalItems.get(position));
			loadingView.setVisibility(View.VISIBLE);
			new LoadDataTask(this).execute(new String[]{""});
		}
	}
	
}
