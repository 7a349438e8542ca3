/*
 * Handles clicks tied to a settings TextView: mode 0 goes to onSummaryClick and any other mode to
 * onOptionClick.
 */
package com.midetec.wallpaper.activity;

import android.view.View;
import android.widget.TextView;

public final class SettingsViewClickListener implements View.OnClickListener {
  public final int mode;
  public final ActivitySettings settings;
  public final TextView view;

  public SettingsViewClickListener(ActivitySettings settings, TextView view, int mode) {
    this.mode = mode;
    this.settings = settings;
    this.view = view;
  }

  @Override
  public final void onClick(View clickedView) {
    switch (mode) {
      case 0:
        // view is the TextView given at construction and clickedView is the one actually tapped,
        // so the two can differ.
        ActivitySettings.onSummaryClick(settings, view, clickedView);
        return;
    }
    ActivitySettings.onOptionClick(settings, view, clickedView);
  }
}
