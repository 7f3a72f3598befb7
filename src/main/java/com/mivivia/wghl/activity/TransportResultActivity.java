/*
 * Shows the result of a transit-document query for the "PreNo" value passed in the starting
 * intent. onCreate builds the views, then loadData copies the extras into the inherited state and
 * itemIdentifier fields and starts TransportQueryTask. parseResponse turns the response's "list"
 * array into ProfileRecord entries in records, the list given to both CargoListAdapter and
 * CargoSummaryAdapter, and fills the summary from the first record. Missing extras or a parse
 * failure show the error panel instead, and tapping that panel while it is clickable retries
 * loadData.
 */
package com.mivivia.wghl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivivia.wghl.R;
import com.mivivia.wghl.adapter.CargoListAdapter;
import com.mivivia.wghl.adapter.CargoSummaryAdapter;
import com.mivivia.wghl.api.TransitRequest;
import com.mivivia.wghl.model.ProfileRecord;
import com.mivivia.wghl.net.TextViewSetter;
import com.mivivia.wghl.net.ViewClickHandler;
import com.mivivia.wghl.view.ListViewForScroll;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TransportResultActivity extends BaseManifestCollectActivity implements View.OnClickListener{
	TransitRequest loader;
	private ListViewForScroll resultList;
	private CargoListAdapter resultAdapter;
	private ListViewForScroll detailList;
	private CargoSummaryAdapter detailAdapter;
	private List records=new ArrayList();
	private LinearLayout detailLayout;
	private TextView titleLabel;
	private TextView dischargeText;
	private TextView shipText;
	private TextView voyageLabel;
	private TextView shipLabel;
	private TextView voyageText;
	private TextView arriveDateText;
	private TextView customsCodeText;
	private TextView modeLabel;
	private View resultPanel;
	View errorView;
	TextView errorText;
	private Handler favorIconHandler;
	private EditText prenoInput;
	
	/**
	 * Only the first record feeds the summary, so list must hold at least one entry; parseResponse
	 * calls this only when records is non-empty.
	 */
	public void showDetails(List list)
	{
		customsCodeText.setText(((ProfileRecord)list.get(0)).getCustomsCode());
		// TRAF_MODE codes "2" to "6" pick the voyage, vehicle-id and mode label texts; any other
		// code leaves those three labels as they were.
		if(((ProfileRecord)list.get(0)).getTrafMode().equals("2"))
		{
			voyageLabel.setText(" 航   次   号 ");
			shipLabel.setText("船 舶 编 号 ");
			modeLabel.setText("水 路 运 输 ");
		}
		else if(((ProfileRecord)list.get(0)).getTrafMode().equals("3"))
		{
			voyageLabel.setText(" 日          期 ");
			shipLabel.setText("车 厢 编 号 ");
			modeLabel.setText("铁 路 运 输 ");
		}
		else if(((ProfileRecord)list.get(0)).getTrafMode().equals("4"))
		{
			voyageLabel.setText(" 车   次   号 ");
			shipLabel.setText(" 车   牌   号 ");
			modeLabel.setText("公 路 运 输 ");
		}
		else if(((ProfileRecord)list.get(0)).getTrafMode().equals("5"))
		{
			voyageLabel.setText(" 航   次   号 ");
			shipLabel.setText("飞 机 编 号 ");
			modeLabel.setText("航 空 运 输 ");
		}
		else if(((ProfileRecord)list.get(0)).getTrafMode().equals("6"))
		{
			voyageLabel.setText(" 日          期 ");
			shipLabel.setText("包 裹 单 号 ");
			modeLabel.setText("邮 件 运 输 ");
		}
		voyageText.setText(((ProfileRecord)list.get(0)).getVoyageNo());
		shipText.setText(((ProfileRecord)list.get(0)).getShipId());
		arriveDateText.setText(((ProfileRecord)list.get(0)).getHeaderArriveDate());
		dischargeText.setText(((ProfileRecord)list.get(0)).getDischargePlace());
		// I_E_FLAG "I" gives the import title, "E" the export title, and any other value,
		// including an empty string, the third title.
		if(((ProfileRecord)list.get(0)).getIeFlag().equals("I"))
			titleLabel.setText("进口舱单");
		else if( ((ProfileRecord)list.get(0)).getIeFlag().equals("E"))
			titleLabel.setText("出口清洁舱单");
		else
			titleLabel.setText("出口预配舱单");
	}

   public void parseResponse(JSONObject response) {
   		// Any failure in this try block is caught and shown as the query-failed error, for example
   		// a missing key that makes getString throw JSONException or a non-object entry that leaves
   		// item null.
   		try {
   			JSONArray responseArray=response.getJSONArray("list");
   			// records is cleared in place rather than replaced, because both adapters were given
   			// this list object in initViews.
   			if(records.size()>0)
   				records.clear();
   			for(int i=0;i<responseArray.length();i++)
   			{
   				JSONObject item=responseArray.optJSONObject(i);
   				String text1=item.getString("DISCHARGE_PLACE");
   				String text2=item.getString("I_E_DATE");
   				String text3=item.getString("GROSS_WT");
   				String text4=item.getString("PACK_NO");
   				// ARRIVE_DATE is read twice: into arriveDate here and into headerArriveDate below,
   				// which is the copy showDetails displays.
   				String text5=item.getString("ARRIVE_DATE");
   				String text6=item.getString("CUSTOMS_CODE");
   				ProfileRecord record=new ProfileRecord();
   				record.setArriveDate(text5);
   				record.setDischargePlace(text1);
   				record.setPackNo(text4);
   				record.setIeDate(text2);
   				record.setCustomsCode(text6);
   				record.setGrossWeight(text3);
   				// SHIP_ID goes into shipId and VOYAGE_NO into voyageNo, which showDetails shows as
   				// ship and voyage.
   				record.setShipId(item.getString("SHIP_ID"));
   				record.setVoyageNo(item.getString("VOYAGE_NO"));
   				record.setHeaderArriveDate(item.getString("ARRIVE_DATE"));
   				record.setBillNo(item.getString("BILL_NO"));
   				record.setTrafMode(item.getString("TRAF_MODE"));
   				record.setIeFlag(item.getString("I_E_FLAG"));
   				records.add(record);
   			}
   			// isfavor is stored in the inherited mode field and sent to favorIconHandler as the
   			// message's what value; the returned id becomes collectId.
   			mode=response.getInt("isfavor");
   			collectId=response.getString("id");
   			favorIconHandler.sendEmptyMessage(mode);
   			resultPanel.setVisibility(View.VISIBLE);
   			resultList.setVisibility(View.GONE);
   			// With an empty list the result panel still shows, but the detail section stays as it
   			// was.
   			if(records.size()>0)
   			{
   				detailLayout.setVisibility(View.VISIBLE);
   				detailList.setVisibility(View.VISIBLE);
   				showDetails(records);
   				detailAdapter.notifyDataSetChanged();
   			}
   		} catch (Exception e) {
   			e.printStackTrace();
   			errorView.setVisibility(View.VISIBLE);
   			errorText.setText("查询失败，请稍后再试");
   			// The error panel is made non-clickable after a parse failure, so tapping it no longer
   			// retries through onClick.
   			errorView.setClickable(false);
   		}
       }

	public void loadData() {
		Bundle b=getIntent().getExtras();
		// Without extras no query starts, and the progress panel is swapped for the error panel.
		if(b!=null)
		{
			state=b.getInt("type");
			itemIdentifier=b.getString("PreNo");
			new TransportQueryTask(this).execute(new String[]{itemIdentifier});
		}
		else
		{
			progressView.setVisibility(View.GONE);
			errorView.setVisibility(View.VISIBLE);
			errorText.setText("无转关单信息");
		}
	}

	public void initViews() {
		new TextViewSetter(this,R.id.title_text,"转关单查询结果");
		new ViewClickHandler(this,R.id.back_button);
		
		progressView=findViewById(R.id.progress_panel);
		errorView=findViewById(R.id.error_panel);
		errorText=(TextView)findViewById(R.id.error_text2);
		errorView.setVisibility(View.GONE);
		// Registering the click listener also makes the error panel clickable, which the retry in
		// onClick relies on.
		errorView.setOnClickListener(this);
		imageView=(ImageView)findViewById(R.id.favor_button);
		imageView.setVisibility(View.GONE);
		imageView.setOnClickListener(this);
		resultPanel=findViewById(R.id.loading_panel2);
		prenoInput=(EditText)findViewById(R.id.data_input);
		resultList=(ListViewForScroll)findViewById(R.id.cargo_list);
		resultAdapter=new CargoListAdapter(getApplicationContext(), records);
		resultList.setAdapter(resultAdapter);
		
		
		detailList=(ListViewForScroll)findViewById(R.id.r_detail_list);
		detailLayout=(LinearLayout)findViewById(R.id.r_detail_layout);
		titleLabel=(TextView)findViewById(R.id.title_text4);
		dischargeText=(TextView)findViewById(R.id.text7);
		shipText=(TextView)findViewById(R.id.text8);
		voyageText=(TextView)findViewById(R.id.text10);
		customsCodeText=(TextView)findViewById(R.id.text6);
		voyageLabel=(TextView)findViewById(R.id.text9);
		shipLabel=(TextView)findViewById(R.id.label_2);
		arriveDateText=(TextView)findViewById(R.id.text11);
		modeLabel=(TextView)findViewById(R.id.r_mode);
		
		detailAdapter=new CargoSummaryAdapter(getApplicationContext(), records);
		detailList.setAdapter(detailAdapter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		case RESULT_OK:
			switch (requestCode) {
			// A RESULT_OK for request code 273 runs the query again with the progress panel shown;
			// other results are ignored.
			case 273:
				loadData();
				progressView.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
			break;
		}
	}
	
	@Override
	public void onClick(View v) {
		if(v==errorView)
		{
			errorView.setVisibility(View.GONE);
			progressView.setVisibility(View.VISIBLE);
			loadData();
		}
		else if(v==imageView)
		{
			toggleCollection();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trans_query_result);
		initViews();
		loadData();
		// The TransitRequest loader is created only once and registers this activity as its
		// listener.
		if(loader==null)
		{
			loader=new TransitRequest(getApplicationContext());
			loader.setListener(this);
		}
		favorIconHandler=new ResultImageHandler(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
