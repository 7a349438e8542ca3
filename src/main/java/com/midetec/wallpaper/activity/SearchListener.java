/*
 * Lets one object stand in for every list and completion listener on the search screen: history
 * taps and their action buttons, category taps, wallpaper taps, paging and a load-complete signal.
 * Each method passes the stored ActivitySearch first, then its own arguments unchanged, to a
 * matching static handler.
 */
package com.midetec.wallpaper.activity;

import android.view.View;

import com.midetec.wallpaper.adapter.AdapterCategory;
import com.midetec.wallpaper.adapter.AdapterSearch;
import com.midetec.wallpaper.adapter.AdapterWallpaper;
import com.midetec.wallpaper.model.Category;
import com.midetec.wallpaper.model.Wallpaper;
import com.midetec.wallpaper.util.OnCompleteListener;

public final class SearchListener
        implements AdapterSearch.OnItemClickListener,
        AdapterSearch.OnItemActionClickListener,
        AdapterCategory.OnItemClickListener,
        AdapterWallpaper.OnItemClickListener,
        AdapterWallpaper.OnLoadMoreListener,
        OnCompleteListener {

    public final ActivitySearch search;

    public SearchListener(ActivitySearch search) {
        this.search = search;
    }

    /**
     * The three onItemClick overloads differ only in the second parameter type: a String query
     * here, then a Category and a Wallpaper below. Java picks the right one by that type.
     */
    @Override
    public void onItemClick(
            View view, String query, int position) {
        ActivitySearch.onHistoryClick(search,view, query, position);
    }

    @Override
    public void onItemActionClick(View view, String query, int position) {
        ActivitySearch.onHistoryActionClick(search, view, query, position);
    }

    @Override
    public void onItemClick(View view, Category obj, int pos) {
        ActivitySearch.onCategoryClick(search, view, obj, pos);
    }

    @Override
    public void onItemClick(View view, Wallpaper obj, int pos) {
        ActivitySearch.onWallpaperClick(search, view, obj, pos);
    }

    @Override
    public void onLoadMore(int current_page) {
        ActivitySearch.loadMoreWallpapers(search, current_page);
    }

    /**
     * No arguments arrive with completion, so only the activity is passed on.
     */
    @Override
    public void onComplete() {
        ActivitySearch.onLoadComplete(search);
    }
}
