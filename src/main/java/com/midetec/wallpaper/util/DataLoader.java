package com.midetec.wallpaper.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.midetec.wallpaper.model.Category;
import com.midetec.wallpaper.model.Wallpaper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reads the app's data file (config, categories, wallpapers) from the assets once and hands out
 * pages of its lists.
 */
public final class DataLoader {
    public static final int PAGE_SIZE = 6;
    /** The data file in the assets. */
    public static String file = "data.json";
    /** The parsed data file, null until it has been read. */
    public static JSONObject data;

    private DataLoader() {
    }

    /** Reads the data file unless it was read already, then calls onLoaded or onFailed on the main thread. */
    public static void load(Context context, OnCompleteListener onLoaded, OnCompleteListener onFailed) {
        Context app = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                read(app);
                onLoaded.onComplete();
            } catch (Exception e) {
                onFailed.onComplete();
            }
        });
    }

    private static JSONObject read(Context context) throws Exception {
        if (data == null) {
            try (InputStream in = context.getAssets().open(file)) {
                byte[] bytes = new byte[in.available()];
                int n = 0;
                while (n < bytes.length) n += in.read(bytes, n, bytes.length - n);
                data = new JSONObject(new String(bytes, "UTF-8"));
            }
        }
        return data;
    }

    private static JSONObject get(Context context) {
        try {
            return read(context.getApplicationContext());
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public static JSONObject config(Context context) {
        JSONObject config = get(context).optJSONObject("config");
        return config == null ? new JSONObject() : config;
    }

    public static List<Category> categories(Context context) {
        List<Category> list = new ArrayList<>();
        JSONArray array = get(context).optJSONArray("categories");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            list.add(new Category(o.optString("id"), o.optString("name"), o.optString("image")));
        }
        return list;
    }

    private static List<Wallpaper> wallpapers(Context context) {
        List<Wallpaper> list = new ArrayList<>();
        JSONArray array = get(context).optJSONArray("wallpapers");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            list.add(new Wallpaper(o.optString("id"), o.optString("name"), o.optString("image"),
                    o.optString("category_id"), o.optString("category_name"), o.optString("tags")));
        }
        return list;
    }

    /** Page {@code page} (from 1) of the wallpapers of a category, or of all of them when categoryId is null. */
    public static List<Wallpaper> wallpapers(Context context, String categoryId, int page) {
        List<Wallpaper> list = new ArrayList<>();
        for (Wallpaper w : wallpapers(context)) {
            if (categoryId == null || categoryId.equals(w.category_id)) list.add(w);
        }
        return page(list, page);
    }

    /** Page {@code page} (from 1) of the wallpapers whose name or a tag holds the query. */
    public static List<Wallpaper> searchWallpapers(Context context, String query, int page) {
        String q = query.trim().toLowerCase(Locale.ROOT);
        List<Wallpaper> list = new ArrayList<>();
        for (Wallpaper w : wallpapers(context)) {
            if (w.name.toLowerCase(Locale.ROOT).contains(q) || w.tags.toLowerCase(Locale.ROOT).contains(q)) list.add(w);
        }
        return page(list, page);
    }

    public static List<Category> searchCategories(Context context, String query) {
        String q = query.trim().toLowerCase(Locale.ROOT);
        List<Category> list = new ArrayList<>();
        for (Category c : categories(context)) {
            if (c.name.toLowerCase(Locale.ROOT).contains(q)) list.add(c);
        }
        return list;
    }

    private static <T> List<T> page(List<T> list, int page) {
        int from = Math.min((page - 1) * PAGE_SIZE, list.size());
        return new ArrayList<>(list.subList(from, Math.min(from + PAGE_SIZE, list.size())));
    }

    /** The image at an assets path, or null if it cannot be read. */
    public static Bitmap image(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
