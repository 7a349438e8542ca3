/*
 * Forwards the a() and b() callbacks and tag clicks to static handlers on ActivityWallpaperDetail,
 * always passing the stored activity first, so one instance can be registered under all three
 * listener types.
 */
package com.midetec.wallpaper.activity;

import android.view.View;

import com.midetec.wallpaper.adapter.AdapterTags;
import com.solodroid.ads.sdk.util.c;

public final class WallpaperDetailCallbacks implements com.solodroid.ads.sdk.util.d, c, AdapterTags.OnItemClickListener {

    public final ActivityWallpaperDetail activity;

    public WallpaperDetailCallbacks(ActivityWallpaperDetail activity) {
        this.activity = activity;
    }

    /**
     * a() takes no arguments, so only the activity is forwarded.
     */
    public void a() {
        ActivityWallpaperDetail.onAdCallback(activity);
    }

    @Override
    public void onItemClick(View view, String tag_name, int pos) {
        ActivityWallpaperDetail.onTagClick(activity, view, tag_name, pos);
    }

    @Override
    public void b() {
        ActivityWallpaperDetail.onAdListenerCallback(activity);
    }
}
