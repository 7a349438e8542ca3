/*
 * Runs after a settings background task completes: mode 0 reports that the cache was cleared, and
 * any other mode reports that the search history was cleared.
 */
package com.midetec.wallpaper.activity;

import android.content.ContextWrapper;

import com.midetec.wallpaper.util.OnCompleteListener;

public final class SettingsCompleteListener implements OnCompleteListener {
  public final ContextWrapper wrapper;
  public final int mode;

  public SettingsCompleteListener(ContextWrapper wrapper, int mode) {
    this.mode = mode;
    this.wrapper = wrapper;
  }

  @Override
  public void onComplete() {
    switch (mode) {
      case 0:
        // The field is declared as a ContextWrapper but must be an ActivitySettings, otherwise the
        // cast throws ClassCastException.
        ActivitySettings.onCacheCleared((ActivitySettings) this.wrapper);
        return;
      default:
        ActivitySettings.onSearchHistoryCleared((ActivitySettings) this.wrapper);
        return;
    }
  }
}
