/*
 * Shows a swipeable pager over a list of wallpapers passed in the intent, with a star and a tag
 * strip that follow the current page. Every action works on current(), the wallpaper at the
 * pager's position, and on a bitmap fetched through DataLoader. Download first goes through an
 * interstitial. The three set-wallpaper buttons store their action in `pending` and show a
 * rewarded ad, and run() clears `pending` so that of the reward and dismissal callbacks only the
 * first one to fire carries out the action. Info and the set-as sheet hide the controls while
 * their dialog is open, and the dismissal handlers show them again.
 */
package com.midetec.wallpaper.activity;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.privacysandbox.ads.adservices.java.internal.a;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.midetec.wallpaper.R;
import com.midetec.wallpaper.adapter.AdapterTags;
import com.midetec.wallpaper.model.Wallpaper;
import com.midetec.wallpaper.util.AdsManager;
import com.midetec.wallpaper.util.DBHelper;
import com.midetec.wallpaper.util.DataLoader;
import com.midetec.wallpaper.util.Tools;

import java.io.OutputStream;
import java.util.List;

/** A pager over a list of wallpapers: apply, favourite, download, share, info, zoom, report, crop and tags. */
public class ActivityWallpaperDetail extends AppCompatActivity {

    /**
     * Deserialized from the intent extra. Indexed by the pager position, so it must not be empty
     * when current() is called.
     */
    List<Wallpaper> wallpapers;
    DBHelper db;
    ViewPager2 pager;
    View controls;
    ImageButton favorite;
    RecyclerView tags;
    /**
     * The set-as dialog while it is open, otherwise null.
     */
    AlertDialog sheet;
    /**
     * Action waiting on a rewarded ad. It is set by afterAd and cleared at the start of run().
     */
    String pending;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_detail);
        // The extra must be a serialized List of Wallpaper. The unchecked cast is not verified
        // here.
        wallpapers = (List<Wallpaper>) getIntent().getSerializableExtra(Tools.EXTRA_WALLPAPERS);
        db = new DBHelper(this);
        controls = findViewById(R.id.controls_detail);
        favorite = findViewById(R.id.btn_favorite);
        tags = findViewById(R.id.tags_detail);
        tags.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        int[] buttons = {R.id.btn_back, R.id.btn_info, R.id.btn_favorite, R.id.btn_share, R.id.btn_download,
                R.id.btn_set_wallpaper};
        // The pager controls take indices 0–5 here and 9–12 below. Indices 6–8 belong to the
        // buttons of the set-as sheet.
        for (int i = 0; i < buttons.length; i++) findViewById(buttons[i]).setOnClickListener(new WallpaperDetailClickListener(this, i));
        findViewById(R.id.btn_crop).setOnClickListener(new WallpaperDetailClickListener(this, 9));
        findViewById(R.id.btn_zoom).setOnClickListener(new WallpaperDetailClickListener(this, 10));
        findViewById(R.id.btn_report).setOnClickListener(new WallpaperDetailClickListener(this, 11));
        findViewById(R.id.btn_close).setOnClickListener(new WallpaperDetailClickListener(this, 12));
        pager = findViewById(R.id.pager_detail);
        pager.setAdapter(new PageAdapter());
        pager.setPageTransformer(new WallpaperPageTransformer());
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                showWallpaper();
            }
        });
        // No scroll animation to the starting page. showWallpaper is also called directly below,
        // so the star and tags match that page even without a page-change event.
        pager.setCurrentItem(getIntent().getIntExtra(Tools.EXTRA_POSITION, 0), false);
        showWallpaper();
    }

    Wallpaper current() {
        return wallpapers.get(pager.getCurrentItem());
    }

    Bitmap bitmap() {
        // Fetched again on every call, for the wallpaper at the pager's current position.
        return DataLoader.image(this, current().image);
    }

    void showWallpaper() {
        // The star reflects whether the current wallpaper's id is in the favourites database. A
        // new tag adapter is built for each page.
        favorite.setImageResource(db.isFavorite(current().id) ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        AdapterTags adapter = new AdapterTags(this, current().getTags());
        adapter.setOnItemClickListener(new WallpaperDetailCallbacks(this));
        tags.setAdapter(adapter);
    }

    void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /** Sets the bitmap on the screens that flags names (WallpaperManager.FLAG_SYSTEM, FLAG_LOCK or both). */
    static boolean apply(Context context, Bitmap bitmap, int flags) {
        try {
            WallpaperManager manager = WallpaperManager.getInstance(context);
            // From API level N the flags choose home, lock or both, with a null crop hint and
            // backup allowed. Older versions set only the system wallpaper and ignore the flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) manager.setBitmap(bitmap, null, true, flags);
            else manager.setBitmap(bitmap);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    static int applied(int flags) {
        // Only a single FLAG_SYSTEM or FLAG_LOCK gets its own message. FLAG_SYSTEM|FLAG_LOCK, or
        // any other value, reports both screens.
        return flags == WallpaperManager.FLAG_SYSTEM ? R.string.applied_home
                : flags == WallpaperManager.FLAG_LOCK ? R.string.applied_lock : R.string.applied_both;
    }

    void setWallpaper(int flags) {
        // The set-as sheet is closed before the work runs, so its dismissal handler restores the
        // controls.
        if (sheet != null) sheet.dismiss();
        toast(getString(apply(this, bitmap(), flags) ? applied(flags) : R.string.apply_failed));
    }

    /** Writes the bitmap into the gallery (MediaStore), returning its Uri or null. Share sends that image too. */
    Uri save(Bitmap bitmap) {
        ContentValues values = new ContentValues();
        // A wallpaper named "Sunset" is saved as "Sunset.png".
        values.put(MediaStore.Images.Media.DISPLAY_NAME, current().name + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // RELATIVE_PATH exists only from API level Q. Before that, MediaStore places the image in
        // its default location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) values.put(MediaStore.Images.Media.RELATIVE_PATH, folder());
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // Errors while opening or compressing the stream return null. The try-with-resources
        // closes the stream in either case.
        try (OutputStream out = getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return uri;
        } catch (Exception e) {
            return null;
        }
    }

    String folder() {
        // Gives a path of the form Pictures/<app name>, shared by the save path and the "saved to"
        // message.
        return Environment.DIRECTORY_PICTURES + "/" + getString(R.string.app_name);
    }

    void run(String action) {
        // Cleared before dispatching, so the later rewarded-ad callback sees null and does not run
        // the action a second time. An unknown action only clears it.
        pending = null;
        if ("download".equals(action)) {
            toast(save(bitmap()) != null ? getString(R.string.saved_to, folder()) : getString(R.string.save_failed));
        } else if ("share".equals(action)) {
            Uri uri = save(bitmap());
            // The read grant lets the receiving app open the MediaStore uri created by save.
            Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
                    .putExtra(Intent.EXTRA_TEXT, current().name).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(send, getString(R.string.share_with)));
        } else if ("home".equals(action)) {
            setWallpaper(WallpaperManager.FLAG_SYSTEM);
        } else if ("lock".equals(action)) {
            setWallpaper(WallpaperManager.FLAG_LOCK);
        } else if ("both".equals(action)) {
            setWallpaper(WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK);
        } else if ("crop".equals(action)) {
            startActivity(new Intent(this, ActivityCropWallpaper.class).putExtra(ActivityCropWallpaper.EXTRA_WALLPAPER, current()));
        }
    }

    /** Runs an action after a rewarded ad, which calls back through WallpaperDetailCallbacks. */
    void afterAd(String action) {
        pending = action;
        // One object serves as both rewarded-ad callbacks. Reward runs onAdCallback and dismissal
        // runs onAdListenerCallback, whichever fires first.
        WallpaperDetailCallbacks callbacks = new WallpaperDetailCallbacks(this);
        AdsManager.showRewarded(this, callbacks, callbacks);
    }

    static void onBackClick(ActivityWallpaperDetail detail, View view) {
        detail.finish();
    }

    static void onInfoClick(ActivityWallpaperDetail detail, View view) {
        Wallpaper wallpaper = detail.current();
        Bitmap bitmap = detail.bitmap();
        // The controls stay hidden until the dialog's dismissal handler makes them visible again.
        detail.controls.setVisibility(View.INVISIBLE);
        new AlertDialog.Builder(detail).setTitle(wallpaper.name)
                .setMessage(detail.getString(R.string.info_text, wallpaper.name, wallpaper.category_name,
                        bitmap.getWidth(), bitmap.getHeight(), String.join(", ", wallpaper.getTags())))
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(new DialogDismissListener(detail, 0)).show();
    }

    static void onFavoriteClick(ActivityWallpaperDetail detail, View view) {
        // Toggles the favourite by id, then redraws the star from the database.
        if (detail.db.isFavorite(detail.current().id)) detail.db.removeFavorite(detail.current().id);
        else detail.db.addFavorite(detail.current());
        detail.showWallpaper();
    }

    static void onShareClick(ActivityWallpaperDetail detail, View view) {
        detail.run("share");
    }

    static void onDownloadClick(ActivityWallpaperDetail detail, View view) {
        // Unlike the set buttons, download goes through an interstitial instead of a rewarded ad.
        AdsManager.showInterstitial(detail, new a(0, detail, "download"));
    }

    static void onSetWallpaperClick(ActivityWallpaperDetail detail, View view) {
        View choice = LayoutInflater.from(detail).inflate(R.layout.dialog_set_wallpaper_detail, null);
        choice.findViewById(R.id.btn_set_home).setOnClickListener(new WallpaperDetailClickListener(detail, 6));
        choice.findViewById(R.id.btn_set_lock).setOnClickListener(new WallpaperDetailClickListener(detail, 7));
        choice.findViewById(R.id.btn_set_both).setOnClickListener(new WallpaperDetailClickListener(detail, 8));
        detail.controls.setVisibility(View.INVISIBLE);
        // Kept in `sheet` so setWallpaper can dismiss it once an action runs.
        detail.sheet = new AlertDialog.Builder(detail).setTitle(R.string.set_as).setView(choice)
                .setOnDismissListener(new DialogDismissListener(detail, 1)).show();
    }

    static void onSetHomeScreenClick(ActivityWallpaperDetail detail, View view) {
        detail.afterAd("home");
    }

    static void onSetLockScreenClick(ActivityWallpaperDetail detail, View view) {
        detail.afterAd("lock");
    }

    static void onSetBothScreensClick(ActivityWallpaperDetail detail, View view) {
        detail.afterAd("both");
    }

    static void onCropClick(ActivityWallpaperDetail detail, View view) {
        detail.run("crop");
    }

    /** Zoom toggles the current page between its own size and twice that. */
    static void onZoomClick(ActivityWallpaperDetail detail, View view) {
        // A ViewPager2's first child is its internal RecyclerView, which holds the page view for
        // the current position.
        View page = ((RecyclerView) detail.pager.getChildAt(0)).getLayoutManager().findViewByPosition(detail.pager.getCurrentItem());
        // Any scale above 1 goes back to 1, otherwise the page doubles. Pressing it again toggles
        // between the two.
        float scale = page.getScaleX() > 1f ? 1f : 2f;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }

    static void onReportClick(ActivityWallpaperDetail detail, View view) {
        // The first reason starts checked, so the checked position read on OK is a valid index
        // into report_reasons.
        new AlertDialog.Builder(detail).setTitle(R.string.report_title)
                .setSingleChoiceItems(R.array.report_reasons, 0, null)
                .setPositiveButton(android.R.string.ok, new DialogClickListener(detail, 2))
                .setNegativeButton(android.R.string.cancel, new SimpleDialogClickListener(2)).show();
    }

    static void onCloseClick(ActivityWallpaperDetail detail, View view) {
        detail.finish();
    }

    /** Pages fade and shrink as they move away from the centre. */
    static void applyPageTransform(View page, float position) {
        // Position 0 is the centred page and ±1 is a full page away; values beyond that are
        // clamped to 1. At 0.5 the page gets alpha 0.75 and scale 0.875; at 1 or more, alpha 0.5
        // and scale 0.75.
        float away = Math.min(1f, Math.abs(position));
        page.setAlpha(1f - away / 2);
        page.setScaleX(1f - away / 4);
        page.setScaleY(1f - away / 4);
    }

    static void onTagClick(ActivityWallpaperDetail detail, View view, String tag, int position) {
        // The tag becomes the query of a new search screen.
        detail.startActivity(new Intent(detail, ActivitySearch.class).putExtra(Tools.EXTRA_QUERY, tag));
    }

    /** The rewarded ad earned its reward: the pending action goes on. */
    static void onAdCallback(ActivityWallpaperDetail detail) {
        detail.run(detail.pending);
    }

    /** The rewarded ad was dismissed: an action still pending (no ad was shown) goes on all the same. */
    static void onAdListenerCallback(ActivityWallpaperDetail detail) {
        // After a reward, run has already set `pending` to null, so this skips. Without a reward,
        // the action still runs here.
        if (detail.pending != null) detail.run(detail.pending);
    }

    /** The interstitial closed: the action it was shown before goes on. */
    public static void onAdCallback(ActivityWallpaperDetail detail, String action) {
        detail.run(action);
    }

    static void onDialogConfirm(Context context, DialogInterface dialog, int which) {
        // Assumes the dialog was built with this activity as its context.
        ActivityWallpaperDetail detail = (ActivityWallpaperDetail) context;
        int reason = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
        // The report is an ACTION_SENDTO intent to the address in report_email. Its subject names
        // the current wallpaper and its body is the chosen reason's text.
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse(detail.getString(R.string.report_email)))
                .putExtra(Intent.EXTRA_SUBJECT, detail.getString(R.string.report_subject, detail.current().name))
                .putExtra(Intent.EXTRA_TEXT, detail.getResources().getStringArray(R.array.report_reasons)[reason]);
        detail.startActivity(Intent.createChooser(mail, detail.getString(R.string.report_title)));
        // Shown as soon as the chooser is started, before any mail app has sent anything.
        detail.toast(detail.getString(R.string.report_sent));
    }

    static void onDialogCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static void onDialogDismiss(ActivityWallpaperDetail detail, DialogInterface dialog) {
        detail.controls.setVisibility(View.VISIBLE);
    }

    static void onSheetDialogDismiss(ActivityWallpaperDetail detail, DialogInterface dialog) {
        // Clearing the reference stops setWallpaper from dismissing a dialog that has already
        // closed.
        detail.sheet = null;
        detail.controls.setVisibility(View.VISIBLE);
    }

    /**
     * One page per wallpaper. The inflated item layout's root must be an ImageView, since binding
     * casts itemView to it.
     */
    class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // inflated view.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_page_detail, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ImageView) holder.itemView).setImageBitmap(DataLoader.image(ActivityWallpaperDetail.this, wallpapers.get(position).image));
        }

        @Override
        public int getItemCount() {
            // Taken from the outer activity's list, so the count matches what current() indexes.
            return wallpapers.size();
        }
    }
}
