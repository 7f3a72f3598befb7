/*
 * Shows the results of a manifest query and lets the user add or remove it from favorites.
 * onCreate finds the views, binds a CargoListAdapter to the shared items list, and calls
 * loadFromIntent. For type 308, loadFromIntent copies six query extras into inherited fields and
 * starts LoadManifestTask. showResult rebuilds items from the JSON "list" array and stores the
 * favorite mode and collect id. It then updates the favorite icon, the empty view and the list
 * according to state. onActivityResult with request 273 repeats the load, and a click on the empty
 * view goes to RetryClickListener.
 */
package com.mivivia.wghl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mivivia.wghl.R;
import com.mivivia.wghl.adapter.CargoListAdapter;
import com.mivivia.wghl.model.ProfileRecord;
import com.mivivia.wghl.api.ManifestRequest;
import com.mivivia.wghl.net.TextViewSetter;
import com.mivivia.wghl.net.ViewClickHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ManifestResultActivity extends BaseManifestCollectActivity
	implements android.view.View.OnClickListener {

	/**
	 * The adapter is built over this same list in onCreate, so showResult clears and refills it in
	 * place and then calls notifyDataSetChanged instead of replacing it.
	 */
	private List items = new ArrayList();
	private CargoListAdapter adapter;
	private ListView listView;
	/**
	 * Always 100, set by the constructor; onActivityResult tests its own requestCode parameter,
	 * which hides this field, against 273.
	 */
	private final int requestCode;
	ManifestRequest dataLoader;
	TextView emptyText;
	View resultView, emptyView;
	private Handler favorIconHandler;
	
	public ManifestResultActivity()
	{
		requestCode = 100;
	}

	public void showResult(JSONObject obj) {
		// getJSONArray throws when "list" is missing, which sends control to the catch block and
		// shows the empty view.
		try { JSONArray jsonObjs = obj.getJSONArray("list");  
			// Clearing first keeps a reload (for example after request 273) from appending a
			// second copy of the records.
			if( items.size() > 0 )
				items.clear();
			
			for( int i = 0; i < jsonObjs.length(); i++ ) {
				JSONObject jsonObj = jsonObjs.optJSONObject(i); 
				// Every getString here throws if its key is absent, so one incomplete record ends
				// the loop and any records added before it stay in items.
				String dischargePlace = jsonObj.getString("DISCHARGE_PLACE"); 
				String ieDate = jsonObj.getString("I_E_DATE");
				String grossWeight = jsonObj.getString("GROSS_WT");
				String packNo = jsonObj.getString("PACK_NO");
				String arriveDate = jsonObj.getString("ARRIVE_DATE");
				String customsCode = jsonObj.getString("CUSTOMS_CODE");
				
				ProfileRecord item = new ProfileRecord();
				item.setArriveDate(arriveDate);
				item.setDischargePlace(dischargePlace);
				item.setPackNo(packNo);
				item.setIeDate(ieDate);
				item.setCustomsCode(customsCode);
				item.setGrossWeight(grossWeight);
				
				item.setShipId(jsonObj.getString("SHIP_ID"));
				item.setVoyageNo(jsonObj.getString("VOYAGE_NO"));
				// ARRIVE_DATE is stored twice, in arriveDate and headerArriveDate.
				item.setHeaderArriveDate(jsonObj.getString("ARRIVE_DATE"));
				item.setBillNo(jsonObj.getString("BILL_NO"));
				item.setTrafMode(jsonObj.getString("TRAF_MODE"));
				item.setIeFlag(jsonObj.getString("I_E_FLAG"));
				
				items.add(item);
			} 
			if( items.size() > 0 )
				resultView.setVisibility( View.VISIBLE );
			// isfavor and id are read after the loop, so a response without them also ends in the
			// catch block, even when items was filled.
			mode = obj.getInt("isfavor");
			collectId = obj.getString("id");
			imageView.setVisibility( View.VISIBLE );
			
			// The current favorite mode goes as the message code, so favorIconHandler can pick the icon
			// from it.
			favorIconHandler.sendEmptyMessage( mode );
			// The empty message is made non-clickable, so RetryClickListener, set in onCreate,
			// does not fire for a successful but empty query.
			if( items.size() == 0 )
			{
				emptyView.setVisibility( View.VISIBLE );
				emptyText.setText("没有找到舱单信息");
				emptyView.setClickable(false);
			}
			// Only type 308 shows the list and sends message 1 to the inherited handler; any other
			// state hides the list.
			if( state == 308 )
			{
				listView.setVisibility( View.VISIBLE );
				adapter.notifyDataSetChanged();
				handler.sendEmptyMessage(1);
			}
			else
			{
				listView.setVisibility( View.GONE );
			}
		} catch (Exception e) {  
			// Any failure while parsing shows the same empty message as a query with no rows.
			e.printStackTrace();
			adapter.notifyDataSetChanged();
			emptyView.setVisibility( View.VISIBLE );
			emptyView.setClickable(false);
			emptyText.setText("没有找到舱单信息");
		}
	}
	
	/**
	 * Requires the inherited progressView and emptyView to be assigned already, as onCreate does
	 * before calling it. Task arguments go in the order ShipID, port, VoyageNo, LieFlag, BillNo,
	 * Trafmode.
	 */
	public void loadFromIntent() {
		Bundle bundle = getIntent().getExtras();
		if( bundle != null )
		{
			state = bundle.getInt("type");
			if( state == 308 )
			{
				itemId = bundle.getString("port"); // 口岸
				itemCode = bundle.getString("LieFlag"); // 进出口 
				itemName = bundle.getString("Trafmode"); // 运输方式
				itemType = bundle.getString("BillNo"); // 提（运）单号
				itemCategory = bundle.getString("ShipID");
				itemSpec = bundle.getString("VoyageNo");// 航次
				LoadManifestTask task = new LoadManifestTask(this);
				task.execute(new String[] { itemCategory, itemId, itemSpec, itemCode, itemType, itemName } );
			}
		}
		else
		{
			progressView.setVisibility(View.GONE);
			emptyView.setVisibility( View.VISIBLE );
		}
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// A successful result for request 273 shows the spinner again and reruns the same query
		// from the unchanged intent.
		if (resultCode == RESULT_OK && requestCode == 273) { 
			progressView.setVisibility( View.VISIBLE );
			loadFromIntent();
		}
	}

	public void onClick(View view) {
		if( view == imageView )
			toggleCollection();
	}

	protected void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		setContentView(R.layout.activity_manifestresult);
		new TextViewSetter(this, R.id.titleText,
			getResources().getString(R.string.manifest_result_title));
		new ViewClickHandler(this, R.id.backBtn);
		resultView = findViewById(R.id.view);
		resultView.setVisibility( View.GONE );
		emptyText = (TextView)findViewById(R.id.faild_text);
		progressView = findViewById(R.id.loading);
		emptyView = findViewById(R.id.failding);
		emptyView.setVisibility( View.GONE );

		imageView = (ImageView)findViewById(R.id.favorBtn);
		imageView.setVisibility( View.GONE );
		imageView.setOnClickListener(this);
		
		listView = (ListView)findViewById(R.id.manifest_resultlistview);
		adapter = new CargoListAdapter(getApplicationContext(), items);
		listView.setAdapter(adapter);
		loadFromIntent();
		// Created only once; the activity registers itself as the loader's listener.
		if( dataLoader == null ) {
			dataLoader = new ManifestRequest(getApplicationContext());
			dataLoader.setListener(this);
		}

		// Both handlers are assigned after loadFromIntent has already started the task.
		handler = new FavoriteHandler(this);
		favorIconHandler = new FavoriteIconHandler(this);

		emptyView.setOnClickListener(new RetryClickListener(this));
	}

	protected void onDestroy()
	{
		super.onDestroy();
	}

	protected void onResume() {
		super.onResume();
	}
}
