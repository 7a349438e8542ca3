/*
 * Routes buttons on splash screen dialogs by mode: 0 retry, 1 exit, 2 update, any other value
 * later. Each handler gets the splash activity, the dialog and the pressed button.
 */
package com.midetec.wallpaper.activity;

import android.content.DialogInterface;

public final class SplashDialogClickListener implements DialogInterface.OnClickListener {
  public final ActivitySplash splash;
  public final int mode;

  public SplashDialogClickListener(ActivitySplash splash, int mode) {
    this.mode = mode;
    this.splash = splash;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (mode) {
      case 0:
        ActivitySplash.onRetryClick(splash, dialog, which);
        return;
      case 1:
        ActivitySplash.onExitClick(splash, dialog, which);
        return;
      case 2:
        ActivitySplash.onUpdateClick(splash, dialog, which);
        return;
    }
    // Default branch, so mode 3 and any unknown mode both run onLaterClick.
    ActivitySplash.onLaterClick(splash, dialog, which);
  }
}
