/*
 * Shows one category's wallpapers in a grid whose column count comes from SharedPref. A single
 * CategoryDetailsListener handles item taps, load-more and pull-to-refresh by calling the static
 * methods here with the activity. Page one is loaded when the screen is created and on every
 * refresh; later pages are appended as the adapter asks for them.
 */
package com.midetec.wallpaper.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midetec.wallpaper.R;
import com.midetec.wallpaper.adapter.AdapterWallpaper;
import com.midetec.wallpaper.model.Category;
import com.midetec.wallpaper.model.Wallpaper;
import com.midetec.wallpaper.util.DataLoader;
import com.midetec.wallpaper.util.SharedPref;
import com.midetec.wallpaper.util.Tools;

/** One category's wallpapers, a page at a time, with pull-to-refresh. */
public class ActivityCategoryDetails extends AppCompatActivity {
    private Category category;
    private AdapterWallpaper adapter;
    private SwipeRefreshLayout swipeRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_details);
        // The category extra is required: its name and id are read with no null check, here and on
        // every page load.
        category = (Category) getIntent().getSerializableExtra(Tools.EXTRA_CATEGORY);
        setTitle(category.name);
        CategoryDetailsListener listener = new CategoryDetailsListener(this);
        adapter = new AdapterWallpaper(this);
        adapter.setOnItemClickListener(listener);
        adapter.setOnLoadMoreListener(listener);
        RecyclerView recycler = findViewById(R.id.recycler_wallpaper);
        recycler.setLayoutManager(new GridLayoutManager(this, new SharedPref(this).getGridColumns()));
        recycler.setAdapter(adapter);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(listener);
        // This runs last because refreshing uses both the adapter and swipeRefresh, which are set
        // above.
        refreshWallpapers(this);
    }

    static void onWallpaperClick(ActivityCategoryDetails activity, View view, Wallpaper wallpaper, int position) {
        // The adapter's whole list goes along with the position, not just the tapped wallpaper.
        Tools.openWallpaperDetail(activity, activity.adapter.items, position);
    }

    static void loadMoreWallpapers(ActivityCategoryDetails activity, int current_page) {
        // current_page is the last page loaded, so after page 3 has been shown this asks for page
        // 4 and appends it.
        activity.adapter.insertData(DataLoader.wallpapers(activity, activity.category.id, current_page + 1));
    }

    /** Reloads from page one; an empty category offers to try again. */
    static void refreshWallpapers(ActivityCategoryDetails activity) {
        // The list is cleared first, so page one replaces what was shown instead of being appended
        // after it.
        activity.adapter.resetListData();
        activity.adapter.insertData(DataLoader.wallpapers(activity, activity.category.id, 1));
        // The spinner stops whether or not anything loaded.
        activity.swipeRefresh.setRefreshing(false);
        // The count is checked after the insert, so only a category that returns nothing on page
        // one opens the dialog.
        if (activity.adapter.getItemCount() == 0) {
            new AlertDialog.Builder(activity)
                    .setMessage(R.string.no_wallpapers)
                    .setPositiveButton(R.string.retry, new DialogClickListener(activity, 0))
                    .setNegativeButton(R.string.cancel, new SimpleDialogClickListener(0))
                    .show();
        }
    }

    static void onDialogConfirm(ActivityCategoryDetails activity, DialogInterface dialog, int which) {
        // Retry reruns the whole refresh, so a category that is still empty opens the dialog
        // again.
        refreshWallpapers(activity);
    }

    static void onDialogCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
