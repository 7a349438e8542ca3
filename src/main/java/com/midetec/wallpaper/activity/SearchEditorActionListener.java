/*
 * Handles keyboard actions in a search field and returns the handler's result, so the field knows
 * whether the action was consumed. Mode 0 goes to wallpaper search and any other value to category
 * search.
 */
package com.midetec.wallpaper.activity;

import android.view.KeyEvent;
import android.widget.TextView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

  public final ActivitySearch search;
  public final int mode;

  public SearchEditorActionListener(ActivitySearch search, int mode) {
    this.mode = mode;
    this.search = search;
  }

  @Override
  public final boolean onEditorAction(
      TextView textView, int position, KeyEvent keyEvent) {
    // The int named position carries the editor action ID supplied by the TextView.
    switch (mode) {
      case 0:
        return ActivitySearch.onWallpaperSearchAction(search, textView, position, keyEvent);
    }
    return ActivitySearch.onCategorySearchAction(search, textView, position, keyEvent);
  }
}
