/*
 * Carries a position and query into a later completion callback. It then hands both to the
 * wallpaper search handler for mode 0, or to the category search handler for any other mode.
 */
package com.midetec.wallpaper.activity;

import com.midetec.wallpaper.util.OnCompleteListener;

public final class SearchCompleteListener implements OnCompleteListener {

  public final int position;
  public final String query;
  public final ActivitySearch search;
  public final int mode;

  public SearchCompleteListener(ActivitySearch search, int position, String query, int mode) {
    this.mode = mode;
    this.search = search;
    this.position = position;
    this.query = query;
  }

  @Override
  public final void onComplete() {
    switch (mode) {
      case 0:
        {
          // The values were fixed at construction, so the handler sees what was captured then, not
          // any later state.
          int position = this.position;
          String query = this.query;
          ActivitySearch.onWallpaperSearchComplete(search, position, query);
          return;
        }
      default:
        {
          int position = this.position;
          String query = this.query;
          // The default covers every mode other than 0.
          ActivitySearch.onCategorySearchComplete(search, position, query);
          return;
        }
    }
  }
}
