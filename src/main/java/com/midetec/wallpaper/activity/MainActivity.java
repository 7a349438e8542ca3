/*
 * Runs the home screen: a horizontal row of categories above a paged wallpaper grid, both filled
 * from DataLoader once its data file is read. It also checks Play for an update and offers a
 * slide-in menu over a dimmed overlay. On the way out it shows an in-app review and then an
 * interstitial ad before finishing. Each button gets a MainClickListener with its own index, and
 * data, ad and update callbacks arrive through MainCompleteListener instances.
 */
package com.midetec.wallpaper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.privacysandbox.ads.adservices.java.internal.a;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.midetec.wallpaper.R;
import com.midetec.wallpaper.adapter.AdapterCategory;
import com.midetec.wallpaper.adapter.AdapterWallpaper;
import com.midetec.wallpaper.fragment.FragmentFavorite;
import com.midetec.wallpaper.util.AdsManager;
import com.midetec.wallpaper.util.DataLoader;
import com.midetec.wallpaper.util.SharedPref;
import com.midetec.wallpaper.util.Tools;

import java.util.ArrayList;

/** The home screen: categories and wallpapers, a menu, favourites, search and settings. */
public class MainActivity extends AppCompatActivity {
    /**
     * Request code handed to the Play update flow so that its result can be recognised.
     */
    static final int REQUEST_UPDATE = 100;

    private AdapterCategory adapterCategory;
    private AdapterWallpaper adapterWallpaper;
    private View menuOverlay;
    /** Until when a second back press exits. */
    private long exitDeadline;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_search).setOnClickListener(new MainClickListener(this, 0));
        findViewById(R.id.btn_menu).setOnClickListener(new MainClickListener(this, 1));
        findViewById(R.id.btn_settings).setOnClickListener(new MainClickListener(this, 2));
        findViewById(R.id.btn_favorite).setOnClickListener(new MainClickListener(this, 3));
        findViewById(R.id.btn_rate).setOnClickListener(new MainClickListener(this, 4));
        findViewById(R.id.btn_share).setOnClickListener(new MainClickListener(this, 5));
        findViewById(R.id.btn_more).setOnClickListener(new MainClickListener(this, 6));
        menuOverlay = findViewById(R.id.menu_overlay);
        menuOverlay.setOnClickListener(new MainViewClickListener());

        // Starts empty; onSettingsLoaded fills it with setItems once the data file is available.
        adapterCategory = new AdapterCategory(this, new ArrayList<>());
        adapterCategory.setOnItemClickListener((view, category, position) -> startActivity(
                new Intent(this, ActivityCategoryDetails.class).putExtra(Tools.EXTRA_CATEGORY, category)));
        RecyclerView categories = findViewById(R.id.recycler_category);
        categories.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        categories.setAdapter(adapterCategory);

        adapterWallpaper = new AdapterWallpaper(this);
        adapterWallpaper.setOnItemClickListener((view, wallpaper, position) ->
                Tools.openWallpaperDetail(this, adapterWallpaper.items, position));
        // current_page is the number of pages already shown, so the next page is current_page + 1.
        // For example, 12 items give current_page 2, which requests page 3 of all wallpapers (a
        // null category).
        adapterWallpaper.setOnLoadMoreListener(current_page ->
                adapterWallpaper.insertData(DataLoader.wallpapers(this, null, current_page + 1)));
        RecyclerView wallpapers = findViewById(R.id.recycler_wallpaper);
        // The column count comes from the saved settings; onRestart applies it again.
        wallpapers.setLayoutManager(new GridLayoutManager(this, new SharedPref(this).getGridColumns()));
        wallpapers.setAdapter(adapterWallpaper);

        DataLoader.load(this, new MainCompleteListener(this, 0), new MainCompleteListener(this, 0));
        AppUpdateManagerFactory.create(this).getAppUpdateInfo().addOnSuccessListener(new MainCompleteListener(this, 0));
    }

    @Override
    protected void onRestart() {
        // The span count is reset on every return to this screen, so a column change made in
        // Settings shows without rebuilding the grid.
        super.onRestart();
        ((GridLayoutManager) ((RecyclerView) findViewById(R.id.recycler_wallpaper)).getLayoutManager()).setSpanCount(new SharedPref(this).getGridColumns());
        // onRestart does not run on first launch, so the app-open ad is only tried when the user
        // comes back to an already created screen.
        AdsManager.showAppOpenAd(this, new MainCompleteListener(this, 1)::onComplete);
    }

    @Override
    public void onBackPressed() {
        // Order matters: an open menu closes first, then an open favourites fragment is popped,
        // and only then does the two-press exit apply.
        if (menuOverlay.getVisibility() == View.VISIBLE) {
            menuOverlay.setVisibility(View.GONE);
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else if (SystemClock.uptimeMillis() < exitDeadline) {
            requestReview();
        } else {
            // For example, a press at uptime 10000 sets the deadline to 12000. A second press at
            // 11500 starts the exit, while one at 12500 only shows the prompt again. Because
            // exitDeadline starts at 0, the first press never exits.
            exitDeadline = SystemClock.uptimeMillis() + 2000;
            Toast.makeText(this, R.string.exit_prompt, Toast.LENGTH_SHORT).show();
        }
    }

    /** Asks for an in-app review before the app exits. */
    private void requestReview() {
        // Two steps are needed: first request the review info, then launch the flow with it.
        ReviewManager manager = ReviewManagerFactory.create(this);
        manager.requestReviewFlow().addOnCompleteListener(request -> {
            // If the request fails, the exit goes on straight away with no review info.
            if (!request.isSuccessful()) {
                onReviewComplete(this, null, request);
                return;
            }
            manager.launchReviewFlow(this, request.getResult()).addOnCompleteListener(new a(0, this, request.getResult()));
        });
    }

    static void onSearchClick(MainActivity activity, View view) {
        activity.startActivity(new Intent(activity, ActivitySearch.class));
    }

    /**
     * The overlay is hidden again by back, by a tap on it, or by the settings and favourites
     * buttons.
     */
    static void onMenuClick(MainActivity activity, View view) {
        activity.menuOverlay.setVisibility(View.VISIBLE);
    }

    static void onSettingsClick(MainActivity activity, View view) {
        activity.menuOverlay.setVisibility(View.GONE);
        activity.startActivity(new Intent(activity, ActivitySettings.class));
    }

    static void onFavoriteClick(MainActivity activity, View view) {
        activity.menuOverlay.setVisibility(View.GONE);
        // Adding to the back stack lets a back press pop the favourites screen through the
        // back-stack branch of onBackPressed.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new FragmentFavorite())
                .addToBackStack(null)
                .commit();
    }

    static void onRateClick(MainActivity activity, View view) {
        Tools.rateApp(activity);
    }

    static void onShareClick(MainActivity activity, View view) {
        Tools.shareApp(activity);
    }

    static void onMoreClick(MainActivity activity, View view) {
        Tools.moreApps(activity);
    }

    /** A tap on the dimmed area around the menu closes the menu. */
    static void onBlankAreaClick(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Resetting before inserting page 1 keeps a repeated call from appending a second copy of the
     * first page.
     */
    static void onSettingsLoaded(MainActivity activity) {
        activity.adapterCategory.setItems(DataLoader.categories(activity));
        activity.adapterWallpaper.resetListData();
        activity.adapterWallpaper.insertData(DataLoader.wallpapers(activity, null, 1));
        AdsManager.loadBanner(activity, activity.findViewById(R.id.banner));
    }

    /**
     * The banner is loaded again after the app-open ad is done.
     */
    static void onAppOpenComplete(MainActivity activity) {
        AdsManager.loadBanner(activity, activity.findViewById(R.id.banner));
    }

    static void onExitComplete(MainActivity activity) {
        activity.finish();
    }

    /** The in-app review is over (shown or not): the app goes on to exit. */
    public static void onReviewComplete(MainActivity activity, android.support.v4.media.i reviewInfo, Task task) {
        AdsManager.showInterstitial(activity, new MainCompleteListener(activity, 2)::onComplete);
    }

    static void onAppUpdateInfo(MainActivity activity, com.google.android.play.core.appupdate.AppUpdateInfo info) {
        // Only UPDATE_AVAILABLE starts the flow, and as IMMEDIATE it takes over the screen until
        // the update is done.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            AppUpdateManagerFactory.create(activity).startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, REQUEST_UPDATE);
        }
    }
}
