/*
 * Handles a dialog click for a settings value shown in a TextView. Mode 0 calls onValueSelected
 * and any other mode calls onValueConfirmed, both receiving the view, the dialog and the clicked
 * position.
 */
package com.midetec.wallpaper.activity;

import android.content.DialogInterface;
import android.widget.TextView;

public final class SettingsTextDialogListener implements DialogInterface.OnClickListener {

  public final int mode;
  public final ActivitySettings settings;
  /**
   * Supplied at construction and passed to the handler on every click.
   */
  public final TextView view;

  public SettingsTextDialogListener(ActivitySettings settings, TextView view, int mode) {
    this.mode = mode;
    this.settings = settings;
    this.view = view;
  }

  @Override
  public final void onClick(
      DialogInterface dialogInterface, int position) {
    switch (mode) {
      case 0:
        ActivitySettings.onValueSelected(settings, view, dialogInterface, position);
        return;
    }
    ActivitySettings.onValueConfirmed(settings, view, dialogInterface, position);
  }
}
