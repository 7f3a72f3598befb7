package com.mivivia.wghl.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.mivivia.wghl.activity.ManifestResultActivity;
import com.mivivia.wghl.activity.TransportResultActivity;

/**
 * Opens the receipt screen that matches the row kind, using text7 being null to mean a bill row
 * rather than a pre-declaration.
 */
public class MyManifestItemClickListener implements AdapterView.OnItemClickListener{

		final MyManifestView manifestView;

		public MyManifestItemClickListener(MyManifestView view) {
			manifestView = view;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Bundle bundle =new Bundle();
			// position - 1 skips the list header row.
			if(manifestView.items.get(position - 1).getText7() == null){
				bundle.putString("BillNo", manifestView.items.get(position - 1).getText4());
				bundle.putString("LieFlag", manifestView.items.get(position - 1).getText1());
				bundle.putString("port", manifestView.items.get(position - 1).getText3());
				bundle.putString("ShipID", manifestView.items.get(position - 1).getText6());
				bundle.putString("Trafmode", manifestView.items.get(position - 1).getText2());
				bundle.putString("VoyageNo", manifestView.items.get(position - 1).getText5());
				// Bill receipts are sent with type 308.
				bundle.putInt("type", 308);						//回执单类型用308表示
	    		Intent intent = new Intent(manifestView.hostActivity,ManifestResultActivity.class);
	    		intent.putExtras(bundle);
	    		manifestView.hostActivity.startActivity(intent);
			}else{
				bundle.putString("PreNo", manifestView.items.get(position - 1).getText7());
				// Pre-declaration receipts are sent with type 292.
				bundle.putInt("type", 292);			//预申报回执单类型用292表示
	    		Intent intent = new Intent(manifestView.hostActivity,TransportResultActivity.class);
	    		intent.putExtras(bundle);
	    		manifestView.hostActivity.startActivity(intent);
			}
		}
    	
    }
