/*
 * Maps each wallpaper detail control to its handler by mode, from 0 to 11: back, info, favourite,
 * share, download, set wallpaper, set home screen, set lock screen, set both, crop, zoom and
 * report. Any other value closes the screen. Each control gets its own instance, built with that
 * control's mode and the shared detail activity.
 */
package com.midetec.wallpaper.activity;

import android.view.View;

public final class WallpaperDetailClickListener implements View.OnClickListener {

  public final ActivityWallpaperDetail detail;
  public final int mode;

  public WallpaperDetailClickListener(ActivityWallpaperDetail detail, int mode) {
    this.mode = mode;
    this.detail = detail;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0:
        ActivityWallpaperDetail.onBackClick(detail, view);
        return;
      case 1:
        ActivityWallpaperDetail.onInfoClick(detail, view);
        return;
      case 2:
        ActivityWallpaperDetail.onFavoriteClick(detail, view);
        return;
      case 3:
        ActivityWallpaperDetail.onShareClick(detail, view);
        return;
      case 4:
        ActivityWallpaperDetail.onDownloadClick(detail, view);
        return;
      case 5:
        ActivityWallpaperDetail.onSetWallpaperClick(detail, view);
        return;
      case 6:
        ActivityWallpaperDetail.onSetHomeScreenClick(detail, view);
        return;
      case 7:
        ActivityWallpaperDetail.onSetLockScreenClick(detail, view);
        return;
      case 8:
        ActivityWallpaperDetail.onSetBothScreensClick(detail, view);
        return;
      case 9:
        ActivityWallpaperDetail.onCropClick(detail, view);
        return;
      case 10:
        ActivityWallpaperDetail.onZoomClick(detail, view);
        return;
      case 11:
        ActivityWallpaperDetail.onReportClick(detail, view);
        return;
      // The default takes mode 12 and every out-of-range value, so a wrong mode reaches
      // onCloseClick instead of throwing.
      default:
        ActivityWallpaperDetail.onCloseClick(detail, view);
        return;
    }
  }
}
