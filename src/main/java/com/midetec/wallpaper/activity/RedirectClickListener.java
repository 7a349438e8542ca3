/*
 * Sends a click on the redirect screen to onRedirectClick for mode 0 and to onCancelClick for
 * every other mode.
 */
package com.midetec.wallpaper.activity;

import android.view.View;

public final class RedirectClickListener implements View.OnClickListener {
  public final ActivityRedirect redirect;
  public final int mode;

  public RedirectClickListener(ActivityRedirect redirect, int mode) {
    this.mode = mode;
    this.redirect = redirect;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0:
        ActivityRedirect.onRedirectClick(redirect, view);
        return;
    }
    // Reached by any mode other than 0, including unexpected values.
    ActivityRedirect.onCancelClick(redirect, view);
  }
}
