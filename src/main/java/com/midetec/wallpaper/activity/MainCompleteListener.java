/*
 * Serves as three listener types for MainActivity. onComplete dispatches by mode: 0 for settings
 * loaded, 1 for app-open complete, anything else for exit complete. onSuccess ignores mode and
 * forwards an app update result.
 */
package com.midetec.wallpaper.activity;

import com.midetec.wallpaper.util.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.navigation.k;

public final class MainCompleteListener
    implements OnCompleteListener,
        OnSuccessListener,
        k {
  public final int mode;
  public final MainActivity activity;

  public MainCompleteListener(MainActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public void onComplete() {
    switch (mode) {
      case 0:
        MainActivity.onSettingsLoaded(activity);
        return;
      case 1:
        MainActivity.onAppOpenComplete(activity);
        return;
    }
    MainActivity.onExitComplete(activity);
  }

  @Override
  public void onSuccess(Object result) {
    // The untyped result is cast before it is forwarded, so any other result type throws
    // ClassCastException.
    MainActivity.onAppUpdateInfo(activity, (com.google.android.play.core.appupdate.AppUpdateInfo) result);
  }
}
