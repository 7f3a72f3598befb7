/*
 * Base screen that the other activities extend. Each instance registers itself with the
 * application on create and unregisters on destroy. An auth failure opens the login screen for a
 * result. The class also offers helpers that attach keyboard-dismissing touch listeners across a
 * view tree and hide the soft keyboard. The Back key is routed to the application's returnToMain.
 */
package com.mivivia.wghl.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.mivivia.wghl.MyApplication;
import com.mivivia.wghl.api.AuthFailureListener;

public class BaseActivity extends Activity implements AuthFailureListener
{
  /**
   * Request code sent with the login screen (0x111 is 273).
   */
  public final int loginRequestCode = 0x111;

  @Override
  public void onAuthFailure()
  {
    // Started for a result in this task, so that a login answers this screen with RESULT_OK.
    startActivityForResult(new Intent(this, LoginActivity.class), loginRequestCode);
  }

  /**
   * Walks the view tree depth first. Every view except an EditText gets a KeyboardDismissListener.
   * A ViewGroup gets one as well and then has each of its children visited the same way.
   */
  public void addTouchListenerRecursively(final Activity context, View view)
  {
    if (!(view instanceof EditText))
    {
      view.setOnTouchListener(new KeyboardDismissListener(this, context, view));
    }
    if (view instanceof ViewGroup)
    {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
      {
        View innerView = ((ViewGroup) view).getChildAt(i);
        addTouchListenerRecursively(context, innerView);
      }
    }
  }

  InputMethodManager inputMethodManager;

  public void hideSoftInput(Activity context, View view)
  {
    InputMethodManager imm = ((InputMethodManager) context
        .getSystemService(Activity.INPUT_METHOD_SERVICE));
    // A flags value of 0 asks for a plain hide with no extra conditions.
    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    MyApplication.getInstance().addActivity(this);
    inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
  }

  @Override
  protected void onDestroy()
  {
    MyApplication.getInstance().removeActivity(this);
    super.onDestroy();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    if (keyCode == KeyEvent.KEYCODE_BACK)
    {
      MyApplication.getInstance().returnToMain(BaseActivity.this);
    }
    // super.onKeyDown is never called, so no key, Back included, gets Activity's default key
    // handling here; returning false leaves the event unconsumed.
    return false;
  }

  @Override
  protected void onResume()
  {
    super.onResume();
  }
}
