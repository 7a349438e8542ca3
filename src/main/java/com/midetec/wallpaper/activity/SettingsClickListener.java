/*
 * Routes each settings screen row by mode: 0 theme, 1 grid columns, 2 clear cache, 3 clear search
 * history, 4 privacy policy, 5 rate, 6 share, 7 more apps. Any other value, including 8, opens
 * about. Every handler gets the stored ActivitySettings and the clicked view.
 */
package com.midetec.wallpaper.activity;

import android.view.View;

public final class SettingsClickListener implements View.OnClickListener {
  public final ActivitySettings settings;
  public final int mode;

  public SettingsClickListener(ActivitySettings settings, int mode) {
      this.mode = mode;
      this.settings = settings;
  }

  @Override
  public final void onClick(View view) {
      switch (mode) {
          case 0:
              ActivitySettings.onThemeClick(settings, view);
              return;
          case 1:
              ActivitySettings.onGridColumnClick(settings, view);
              return;
          case 2:
              ActivitySettings.onClearCacheClick(settings, view);
              return;
          case 3:
              ActivitySettings.onClearSearchHistoryClick(settings, view);
              return;
          case 4:
              ActivitySettings.onPrivacyPolicyClick(settings, view);
              return;
          case 5:
              ActivitySettings.onRateUsClick(settings, view);
              return;
          case 6:
              ActivitySettings.onShareAppClick(settings, view);
              return;
          case 7:
              ActivitySettings.onMoreAppsClick(settings, view);
              return;
      }
      // Because this is the default, an unrecognised mode reaches onAboutClick instead of
      // throwing.
      ActivitySettings.onAboutClick(settings, view);
  }
}
