/*
 * Dispatches a dialog dismissal by mode: 0 and 1 go to the two ActivityWallpaperDetail dismiss
 * handlers, and any other value goes to ActivityCropWallpaper.
 */
package com.midetec.wallpaper.activity;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
  public final int mode;
  public final AppCompatActivity activity;

  public DialogDismissListener(AppCompatActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    switch (mode) {
      case 0:
        ActivityWallpaperDetail.onDialogDismiss((ActivityWallpaperDetail) this.activity, dialog);
        return;
      case 1:
        ActivityWallpaperDetail.onSheetDialogDismiss((ActivityWallpaperDetail) this.activity, dialog);
        return;
    }
    // Every mode except 0 and 1 reaches this line, so the held activity must then be an
    // ActivityCropWallpaper or the cast throws ClassCastException.
    ActivityCropWallpaper.onDialogDismiss((ActivityCropWallpaper) this.activity, dialog);
  }
}
