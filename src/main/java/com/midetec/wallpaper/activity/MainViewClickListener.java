/*
 * A stateless click handler that passes the clicked view to MainActivity.onBlankAreaClick.
 */
package com.midetec.wallpaper.activity;

import android.view.View;

public final class MainViewClickListener implements View.OnClickListener {

  @Override
  public final void onClick(View view) {
    MainActivity.onBlankAreaClick(view);
  }
}
