/*
 * Handles taps on MyManifestView rows. It reads the TextRecord at position - 1 from the view's
 * items list and launches a result activity from the view's host activity. The row's fields travel
 * as Bundle extras under fixed keys, together with an integer type.
 */
package com.mivivia.wghl.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.mivivia.wghl.activity.ManifestResultActivity;
import com.mivivia.wghl.activity.TransportResultActivity;

/**
 * Opens the receipt screen that matches the row kind, using preNo being null to mean a bill row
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
			// Rows parsed with a PreNo carry only that field, so this null check separates bill
			// rows from pre-declaration rows.
			if(manifestView.items.get(position - 1).getPreNo() == null){
				// Bill rows send all six bill fields to ManifestResultActivity.
				bundle.putString("BillNo", manifestView.items.get(position - 1).getBillNo());
				bundle.putString("LieFlag", manifestView.items.get(position - 1).getLieFlag());
				bundle.putString("port", manifestView.items.get(position - 1).getPort());
				bundle.putString("ShipID", manifestView.items.get(position - 1).getShipId());
				bundle.putString("Trafmode", manifestView.items.get(position - 1).getTrafMode());
				bundle.putString("VoyageNo", manifestView.items.get(position - 1).getVoyageNo());
				bundle.putInt("type", 308);						//回执单类型用308表示
	    		Intent intent = new Intent(manifestView.hostActivity,ManifestResultActivity.class);
	    		intent.putExtras(bundle);
	    		manifestView.hostActivity.startActivity(intent);
			}else{
				bundle.putString("PreNo", manifestView.items.get(position - 1).getPreNo());
				bundle.putInt("type", 292);			//预申报回执单类型用292表示
	    		// Pre-declaration rows open TransportResultActivity with only PreNo and the type.
	    		Intent intent = new Intent(manifestView.hostActivity,TransportResultActivity.class);
	    		intent.putExtras(bundle);
	    		manifestView.hostActivity.startActivity(intent);
			}
		}
    	
    }
