/*
 * Maps one MainActivity control per mode to its handler: 0 search, 1 menu, 2 settings, 3
 * favourites, 4 rate, 5 share. Any other value runs onMoreClick.
 */
package com.midetec.wallpaper.activity;

import android.view.View;

public final class MainClickListener implements View.OnClickListener {
  public final MainActivity activity;
  public final int mode;

  public MainClickListener(MainActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0:
        MainActivity.onSearchClick(activity, view);
        return;
      case 1:
        MainActivity.onMenuClick(activity, view);
        return;
      case 2:
        MainActivity.onSettingsClick(activity, view);
        return;
      case 3:
        MainActivity.onFavoriteClick(activity, view);
        return;
      case 4:
        MainActivity.onRateClick(activity, view);
        return;
      case 5:
        MainActivity.onShareClick(activity, view);
        return;
    }
    // The default covers mode 6 and every out-of-range value, so a wrong mode reaches onMoreClick
    // instead of throwing.
    MainActivity.onMoreClick(activity, view);
  }
}
