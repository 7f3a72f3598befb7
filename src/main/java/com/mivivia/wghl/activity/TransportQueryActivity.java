/*
 * Takes a pre-number and, when the query button is clicked, opens TransportResultActivity with it
 * under "PreNo" and a "type" of 292. An InputTextWatcher is attached to the input and receives
 * each edit.
 */
package com.mivivia.wghl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.mivivia.wghl.R;
import com.mivivia.wghl.net.TextViewSetter;
import com.mivivia.wghl.net.ViewClickHandler;

public class TransportQueryActivity extends BaseActivity implements View.OnClickListener{
	RelativeLayout queryButton;
	EditText prenoInput;

	@Override
	public void onClick(View v) {
		if(v==queryButton)
		{
			Intent i=new Intent(getApplicationContext(),TransportResultActivity.class);
			Bundle b=new Bundle();
			b.putString("PreNo", prenoInput.getText().toString());
			b.putInt("type", 292);
			i.putExtras(b);
			startActivity(i);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_transport_query);
		new TextViewSetter(this,R.id.title_text,this.getResources().getString(R.string.transport));
		new ViewClickHandler(this,R.id.back_button);
		prenoInput=(EditText)findViewById(R.id.data_input);
		queryButton=(RelativeLayout)findViewById(R.id.trans_query_button);
		queryButton.setBackgroundColor(this.getResources().getColor(R.color.color_queryerror));
		queryButton.setOnClickListener(this);
		// setOnClickListener makes a view clickable, so this call must come after it. That leaves
		// the button disabled, in the queryerror colour, until its clickability is switched back
		// on.
		queryButton.setClickable(false);
		prenoInput.addTextChangedListener(new InputTextWatcher(this));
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
