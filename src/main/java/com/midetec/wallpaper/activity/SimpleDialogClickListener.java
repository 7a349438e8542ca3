/*
 * Sends a dialog click to the cancel handler chosen by mode: 0 for category details, 1 for
 * settings, any other value for wallpaper detail.
 */
package com.midetec.wallpaper.activity;

import android.content.DialogInterface;

public final class SimpleDialogClickListener implements DialogInterface.OnClickListener {
  public final int mode;

  public SimpleDialogClickListener(int mode) {
    this.mode = mode;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // No activity is held, so the handlers receive only the dialog and the button.
    switch (mode) {
      case 0:
        ActivityCategoryDetails.onDialogCancel(dialog, which);
        return;
      case 1:
        ActivitySettings.onDialogCancel(dialog, which);
        return;
    }
    ActivityWallpaperDetail.onDialogCancel(dialog, which);
  }
}
