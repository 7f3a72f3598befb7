/*
 * Dialog button listener that holds a MyCustomsView owner. Its click handler does nothing, so
 * pressing the button only dismisses the dialog.
 */
package com.mivivia.wghl.view;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener
{
  final MyCustomsView owner;

  CancelClickListener(final MyCustomsView owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(final DialogInterface dialog, final int which)
  {
  }

}
