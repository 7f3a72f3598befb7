package com.mivivia.wghl.view;

import android.content.DialogInterface;

/**
 * Starts FavoriteToggleTask for the chosen row's order number when the dialog's confirm button is
 * pressed.
 */
class FavoriteToggleListener implements DialogInterface.OnClickListener {
  final MyCustomsView owner;
  final int position;
  final String orderNo;

  FavoriteToggleListener(
      final MyCustomsView owner,
      final int position,
      final String orderNo) {
    this.owner = owner;
    this.position = position;
    this.orderNo = orderNo;
  }

  @Override
  public final void onClick(final DialogInterface dialog, final int which) {
    final FavoriteToggleTask task =
        new FavoriteToggleTask(owner);
    // Position and order number are set before execute so the task has them when it runs.
    task.position = position;
    task.orderNo = orderNo;
    task.execute(new String[]{orderNo});
  }

}
