/*
 * Static helpers that build and start Intents for the screens: the wallpaper detail viewer, the
 * store page, a share chooser and the developer page. Both store links are made by appending the
 * app's package name to the store_url string.
 */
package com.midetec.wallpaper.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.midetec.wallpaper.R;
import com.midetec.wallpaper.activity.ActivityWallpaperDetail;
import com.midetec.wallpaper.model.Wallpaper;

import java.util.ArrayList;
import java.util.List;

/** Intents the screens share: the wallpaper detail, rate, share and more apps. */
public final class Tools {
    public static final String EXTRA_WALLPAPERS = "wallpapers";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_CATEGORY = "category";
    public static final String EXTRA_QUERY = "query";

    private Tools() {
    }

    /** Opens the wallpaper detail on the item at position within the list. */
    public static void openWallpaperDetail(Context context, List<Wallpaper> list, int position) {
        // The list is copied into an ArrayList so it travels as a Serializable extra, which needs
        // every Wallpaper to be serializable at runtime. The position indexes into this copy.
        context.startActivity(new Intent(context, ActivityWallpaperDetail.class)
                .putExtra(EXTRA_WALLPAPERS, new ArrayList<>(list))
                .putExtra(EXTRA_POSITION, position));
    }

    public static void rateApp(Context context) {
        // The package name is appended directly, so store_url must end exactly where the app id
        // belongs.
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(context.getString(R.string.store_url) + context.getPackageName())));
    }

    public static void shareApp(Context context) {
        // share_text takes two format arguments: the app name first, then the store link.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_text, context.getString(R.string.app_name),
                        context.getString(R.string.store_url) + context.getPackageName()));
        // The chooser makes the user pick the target app on each share.
        context.startActivity(Intent.createChooser(send, context.getString(R.string.share)));
    }

    public static void moreApps(Context context) {
        // developer_url is opened exactly as stored.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.developer_url))));
    }
}
