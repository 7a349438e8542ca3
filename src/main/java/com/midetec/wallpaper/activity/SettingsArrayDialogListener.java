/*
 * Handles a choice in a list dialog built from items. Mode 0 calls onListItemSelected and any
 * other mode calls onListItemConfirmed, each with the same array, the dialog and the clicked
 * index.
 */
package com.midetec.wallpaper.activity;

import android.content.DialogInterface;

public final class SettingsArrayDialogListener implements DialogInterface.OnClickListener {

  /**
   * Both handlers receive this array together with the dialog's click index; no bounds check is
   * done here.
   */
  public final String[] items;
  public final ActivitySettings settings;
  public final int mode;

  public SettingsArrayDialogListener(
      ActivitySettings settings, String[] items, int mode) {
    this.mode = mode;
    this.settings = settings;
    this.items = items;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int position) {
    switch (mode) {
      case 0:
        ActivitySettings.onListItemSelected(settings, items, dialogInterface, position);
        return;
    }
    ActivitySettings.onListItemConfirmed(settings, items, dialogInterface, position);
  }
}
