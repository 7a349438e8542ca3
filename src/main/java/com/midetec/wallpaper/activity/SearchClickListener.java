/*
 * Routes search screen button clicks by mode: 0 for back, 1 for clear, any other value for filter.
 * The stored ActivitySearch is always passed first.
 */
package com.midetec.wallpaper.activity;

import android.view.View;

public final class SearchClickListener implements View.OnClickListener {

  public final int mode;
  public final ActivitySearch search;

  public SearchClickListener(ActivitySearch search, int mode) {
    this.mode = mode;
    this.search = search;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0:
        ActivitySearch.onBackClick(search, view);
        return;
      case 1:
        ActivitySearch.onClearClick(search, view);
        return;
    }
    // Default branch, so every mode except 0 and 1 ends here.
    ActivitySearch.onFilterClick(search, view);
  }
}
