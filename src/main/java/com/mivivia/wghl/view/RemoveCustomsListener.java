package com.mivivia.wghl.view;

import android.content.DialogInterface;

/**
 * Starts RemoveCustomsTask for the chosen row's order number when the dialog's confirm button is
 * pressed.
 */
class RemoveCustomsListener implements DialogInterface.OnClickListener {
  final MyCustomsView owner;
  final int position;
  final String orderNo;

  RemoveCustomsListener(
      final MyCustomsView owner,
      final int position,
      final String orderNo) {
    this.owner = owner;
    this.position = position;
    this.orderNo = orderNo;
  }

  /**
   * which is not checked, so this listener belongs only on the dialog's confirm button.
   */
  @Override
  public final void onClick(final DialogInterface dialog, final int which) {
    final RemoveCustomsTask task =
        new RemoveCustomsTask(owner);
    // Position and order number are set before execute so the task has them when it runs.
    task.position = position;
    task.orderNo = orderNo;
    // doInBackground reads the order number from this parameter; the field is set for the task's
    // other uses.
    task.execute(new String[]{orderNo});
  }

}
