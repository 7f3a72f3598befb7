/*
 * Builds a two-button confirm dialog from a layout, and lets callers chain setters for title,
 * message, button texts and confirm callback before calling show. Button clicks go through
 * PositiveClickListener or NegativeClickListener, which report true or false to the callback and
 * then dismiss the dialog. Dismissal from any cause passes through DialogDismissRelay to the
 * dismiss callback.
 */
package com.mivivia.wghl.net;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mivivia.wghl.R;

@SuppressLint("NewApi") public class ConfirmDialog {

	private Button positiveButton;
	private Button negativeButton;	
	private TextView messageView;
	private TextView titleView;
    ConfirmCallback confirmListener;
    DismissCallback dismissListener;
	Dialog dialog;
	
	/**
	 * The inflated layout must contain the four ids looked up below. A missing button leaves a
	 * null reference, and setting its click listener then throws.
	 */
	public ConfirmDialog(final Context context){
		View view=LayoutInflater.from(context).inflate(R.layout.confirm_layout, null);
		dialog = new Dialog(context, R.style.ConfirmDialog);
		dialog.setContentView(view);
		dialog.setOnDismissListener(new DialogDismissRelay(this));
		
		positiveButton=(Button)view.findViewById(R.id.confirm_positive);
		negativeButton=(Button)view.findViewById(R.id.confirm_negative);
		messageView=(TextView)view.findViewById(R.id.confirm_message);
		titleView=(TextView)view.findViewById(R.id.confirm_title);
		
		positiveButton.setOnClickListener(new PositiveClickListener(this));
		negativeButton.setOnClickListener(new NegativeClickListener(this));
	}
	
	public ConfirmDialog setConfirmListener(ConfirmCallback listener){
		this.confirmListener = listener;
		return this;
	}
	
	public ConfirmDialog setMessage(String message){
		messageView.setText(message);
		return this;
	}
	
	public void show(){
		// Skips the call while the dialog is already showing, so repeated show calls open it only
		// once.
		if(dialog != null && !dialog.isShowing()){
			dialog.show();
		}
	}

	public ConfirmDialog setTitle(String title) {
		// A null or empty title hides the title view instead of leaving a blank line at the top.
		if((null == title) || title.equals("")){
			titleView.setVisibility(View.GONE);
		}else{
			titleView.setText(title);
		}
		return this;
	}
	
	public ConfirmDialog setPositiveText(String text){
		positiveButton.setText(text);
		return this;
	}
	
	public ConfirmDialog setNegativeText(String text){
		negativeButton.setText(text);
		return this;
	}
}
