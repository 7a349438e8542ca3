/*
 * Bridges three list events from the category details screen (item taps, paging and
 * pull-to-refresh) into static handlers on ActivityCategoryDetails. The stored activity always
 * goes first, so one instance can fill all three listener slots.
 */
package com.midetec.wallpaper.activity;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midetec.wallpaper.adapter.AdapterWallpaper;
import com.midetec.wallpaper.model.Wallpaper;

public final class CategoryDetailsListener
    implements AdapterWallpaper.OnItemClickListener,
        AdapterWallpaper.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

  public final ActivityCategoryDetails activity;

  public CategoryDetailsListener(ActivityCategoryDetails activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(View view, Wallpaper obj, int position) {
    ActivityCategoryDetails.onWallpaperClick(activity, view, obj, position);
  }

  @Override
  public void onLoadMore(int current_page) {
    // current_page is passed on exactly as the adapter reports it.
    ActivityCategoryDetails.loadMoreWallpapers(activity, current_page);
  }

  @Override
  public void onRefresh() {
    ActivityCategoryDetails.refreshWallpapers(activity);
  }
}
