/*
 * Dialog that shows a loading layout centered on the screen, using a fixed theme. It is built
 * through the static create method.
 */
package com.mivivia.wghl.net;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager.LayoutParams;

import com.mivivia.wghl.R;

public class LoadingDialog extends Dialog {

    /**
     * Holds the dialog from the most recent create call; each call replaces it.
     */
    private static LoadingDialog instance = null;
    public LoadingDialog(Context context,int theme) {
        super(context,theme);
    }
    /**
     * Every call builds a new dialog. The caller must keep the returned one in order to dismiss
     * it.
     */
    public static LoadingDialog create(Context context){
    	instance =new LoadingDialog(context, R.style.LoadingDialog);
    	instance.setContentView(R.layout.loading_dialog_layout);
    	LayoutParams lp=instance.getWindow().getAttributes();
    	lp.gravity=Gravity.CENTER;
    	return instance;
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    	if (instance == null){
    	}
    }
}
