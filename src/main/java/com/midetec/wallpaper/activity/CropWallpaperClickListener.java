/*
 * On click, applies the bitmap captured at construction to the wallpaper target chosen by mode: 0
 * for the home screen, 1 for the lock screen, any other value for both.
 */
package com.midetec.wallpaper.activity;

import android.graphics.Bitmap;
import android.view.View;

public final class CropWallpaperClickListener implements View.OnClickListener {
  /**
   * The same Bitmap reference is handed to the handler on every click.
   */
  public final Bitmap bitmap;
  public final ActivityCropWallpaper wallpaper;
  public final int mode;

  public CropWallpaperClickListener(ActivityCropWallpaper wallpaper, Bitmap bitmap, int mode) {
    this.mode = mode;
    this.wallpaper = wallpaper;
    this.bitmap = bitmap;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0:
        ActivityCropWallpaper.onSetHomeScreenClick(this.wallpaper, this.bitmap, view);
        return;
      case 1:
        ActivityCropWallpaper.onSetLockScreenClick(this.wallpaper, this.bitmap, view);
        return;
    }
    // Default branch, so every mode except 0 and 1 sets both screens.
    ActivityCropWallpaper.onSetBothScreensClick(this.wallpaper, this.bitmap, view);
  }
}
