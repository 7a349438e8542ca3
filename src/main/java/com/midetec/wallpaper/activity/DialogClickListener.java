/*
 * Dispatches a dialog button click by mode: 0 goes to ActivityCategoryDetails, 1 to
 * ActivitySettings, and any other value to ActivityWallpaperDetail. Each handler gets the stored
 * context, the dialog and the pressed button.
 */
package com.midetec.wallpaper.activity;

import android.content.Context;
import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
  public final Context context;
  public final int mode;

  public DialogClickListener(Context context, int mode) {
    this.mode = mode;
    this.context = context;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (mode) {
      case 0:
        // Mode 0 needs the context to be an ActivityCategoryDetails, otherwise the cast throws
        // ClassCastException.
        ActivityCategoryDetails.onDialogConfirm((ActivityCategoryDetails) this.context, dialog, which);
        return;
      case 1:
        ActivitySettings.onDialogConfirm((ActivitySettings) this.context, dialog, which);
        return;
    }
    ActivityWallpaperDetail.onDialogConfirm(this.context, dialog, which);
  }
}
