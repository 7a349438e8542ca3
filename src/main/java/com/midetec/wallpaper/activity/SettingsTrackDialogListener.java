/*
 * Serves as a dialog button listener for two unrelated cases, chosen by mode, and stores two
 * untyped objects whose real types depend on that mode. Mode 0 clears search history through
 * ActivitySettings with an AdapterSearch. Any other mode calls TrackSelectionDialogBuilder.b with
 * a TrackSelectionView.
 */
package com.midetec.wallpaper.activity;

import android.content.DialogInterface;

import com.midetec.wallpaper.adapter.AdapterSearch;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;
import com.google.android.exoplayer2.ui.TrackSelectionView;

public final class SettingsTrackDialogListener implements DialogInterface.OnClickListener {

  /**
   * first and second must match the mode, otherwise the casts below throw ClassCastException.
   */
  public final Object first;
  public final Object second;
  public final int mode;

  public SettingsTrackDialogListener(int mode, Object first, Object second) {
    this.mode = mode;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void onClick(
      DialogInterface dialogInterface, int position) {
    switch (mode) {
      case 0:
        ActivitySettings.onClearSearchHistoryConfirm((ActivitySettings) this.first, (AdapterSearch) this.second, dialogInterface, position);
        return;
    }
    TrackSelectionDialogBuilder.b((TrackSelectionDialogBuilder) this.first, (TrackSelectionView) this.second, dialogInterface, position);
  }
}
