/*
 * Builds the settings screen, whose rows open choice dialogs, confirmations, a web page or helper
 * actions. The theme and grid pickers share the `selected` field: opening a picker seeds it with
 * the saved choice, each tap in the list overwrites it, and OK stores it only if it is not
 * negative. Clearing the cache or the search history runs on one shared background thread, and the
 * result is then reported on the main thread. Files are sized and deleted by walking the directory
 * tree recursively.
 */
package com.midetec.wallpaper.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.midetec.wallpaper.R;
import com.midetec.wallpaper.adapter.AdapterSearch;
import com.midetec.wallpaper.util.OnCompleteListener;
import com.midetec.wallpaper.util.SharedPref;
import com.midetec.wallpaper.util.Tools;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Preferences: theme and grid columns (saved in SharedPreferences), cache and history wipes, links. */
public class ActivitySettings extends AppCompatActivity {

    /**
     * One worker thread shared by every instance, so the cache and history wipes queue and run one
     * at a time, in the order they were submitted.
     */
    static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();
    /** The night modes of the theme options, in their order. */
    static final int[] THEMES = {AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES};

    SharedPref prefs;
    TextView themeValue, gridValue, cacheValue;
    /**
     * Index of the checked option in whichever picker is open; -1 means nothing is checked. OK
     * ignores a negative value.
     */
    int selected = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setTitle(R.string.title_settings);
        prefs = new SharedPref(this);
        themeValue = findViewById(R.id.value_theme);
        gridValue = findViewById(R.id.value_grid);
        cacheValue = findViewById(R.id.value_cache);
        int[] rows = {R.id.row_theme, R.id.row_grid, R.id.row_cache, R.id.row_history, R.id.row_privacy,
                R.id.row_rate, R.id.row_share, R.id.row_more, R.id.row_about};
        // Each row gets a listener built with its index in `rows`, so reordering this array
        // changes which action each row triggers.
        for (int i = 0; i < rows.length; i++) findViewById(rows[i]).setOnClickListener(new SettingsClickListener(this, i));
        themeValue.setOnClickListener(new SettingsViewClickListener(this, themeValue, 0));
        gridValue.setOnClickListener(new SettingsViewClickListener(this, gridValue, 0));
        findViewById(R.id.title_theme).setOnClickListener(new SettingsViewClickListener(this, themeValue, 1));
        findViewById(R.id.title_grid).setOnClickListener(new SettingsViewClickListener(this, gridValue, 1));
        // The saved night mode is turned into an index into the theme options array; for example
        // MODE_NIGHT_YES gives 1, the second label.
        themeValue.setText(themeOptions()[theme(prefs.getThemeMode())]);
        gridValue.setText(String.valueOf(prefs.getGridColumns()));
        showCacheSize();
    }

    /**
     * Any mode other than MODE_NIGHT_YES, such as a follow-system mode, maps to 0. The theme label
     * then reads as the first option.
     */
    static int theme(int mode) {
        return mode == AppCompatDelegate.MODE_NIGHT_YES ? 1 : 0;
    }

    String[] themeOptions() {
        return getResources().getStringArray(R.array.theme_options);
    }

    void showCacheSize() {
        cacheValue.setText(Formatter.formatFileSize(this, size(getCacheDir())));
    }

    /**
     * Sums the sizes of the regular files under a directory. When listFiles returns null (a plain
     * file), the file's own length is used. An empty directory gives 0; files of 100 and 250 bytes
     * give 350.
     */
    static long size(File file) {
        File[] children = file.listFiles();
        if (children == null) return file.length();
        long total = 0;
        for (File child : children) total += size(child);
        return total;
    }

    /**
     * Removes only the contents and leaves the given directory in place. Each child's own children
     * are deleted first, so a subdirectory is empty by the time delete is called on it.
     */
    static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) {
            delete(child);
            child.delete();
        }
    }

    /** Runs work off the main thread, then the listener on the main looper. */
    static void runInBackground(Runnable work, OnCompleteListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        // The listener is posted only after work.run returns normally. If the work throws, nothing
        // is posted to the main thread.
        BACKGROUND.execute(() -> {
            work.run();
            main.post(listener::onComplete);
        });
    }

    /**
     * Shared base for the two wipe confirmations. Callers add their own OK button.
     */
    AlertDialog.Builder confirm(int message) {
        return new AlertDialog.Builder(this).setMessage(message)
                .setNegativeButton(android.R.string.cancel, new SimpleDialogClickListener(1));
    }

    static void onThemeClick(ActivitySettings settings, View view) {
        String[] items = settings.themeOptions();
        // Seeds `selected` with the saved theme, so the current option is checked and OK without a
        // tap keeps the same mode.
        settings.selected = theme(settings.prefs.getThemeMode());
        new AlertDialog.Builder(settings).setTitle(R.string.title_theme)
                .setSingleChoiceItems(items, settings.selected, new SettingsArrayDialogListener(settings, items, 0))
                .setPositiveButton(android.R.string.ok, new SettingsArrayDialogListener(settings, items, 1))
                .setNegativeButton(android.R.string.cancel, new SimpleDialogClickListener(1))
                .show();
    }

    static void onGridColumnClick(ActivitySettings settings, View view) {
        String[] items = settings.getResources().getStringArray(R.array.grid_column_options);
        // If the saved column count is not one of the option strings, indexOf gives -1. No item is
        // then checked, and OK changes nothing until an option is picked.
        settings.selected = java.util.Arrays.asList(items).indexOf(String.valueOf(settings.prefs.getGridColumns()));
        new AlertDialog.Builder(settings).setTitle(R.string.title_grid)
                .setSingleChoiceItems(items, settings.selected, new SettingsTextDialogListener(settings, settings.gridValue, 0))
                .setPositiveButton(android.R.string.ok, new SettingsTextDialogListener(settings, settings.gridValue, 1))
                .setNegativeButton(android.R.string.cancel, new SimpleDialogClickListener(1))
                .show();
    }

    static void onClearCacheClick(ActivitySettings settings, View view) {
        settings.confirm(R.string.msg_clear_cache)
                .setPositiveButton(android.R.string.ok, new DialogClickListener(settings, 1)).show();
    }

    static void onClearSearchHistoryClick(ActivitySettings settings, View view) {
        settings.confirm(R.string.msg_clear_history).setPositiveButton(android.R.string.ok,
                new SettingsTrackDialogListener(0, settings, new AdapterSearch(settings))).show();
    }

    static void onPrivacyPolicyClick(ActivitySettings settings, View view) {
        settings.startActivity(new Intent(settings, ActivityWebView.class)
                .putExtra(ActivityWebView.EXTRA_TITLE, settings.getString(R.string.title_privacy))
                .putExtra(ActivityWebView.EXTRA_URL, settings.getString(R.string.privacy_policy_url)));
    }

    static void onRateUsClick(ActivitySettings settings, View view) {
        Tools.rateApp(settings);
    }

    static void onShareAppClick(ActivitySettings settings, View view) {
        Tools.shareApp(settings);
    }

    static void onMoreAppsClick(ActivitySettings settings, View view) {
        Tools.moreApps(settings);
    }

    static void onAboutClick(ActivitySettings settings, View view) {
        String version;
        try {
            // Any failure while reading the package info leaves the version as an empty string in
            // the about text.
            version = settings.getPackageManager().getPackageInfo(settings.getPackageName(), 0).versionName;
        } catch (Exception e) {
            version = "";
        }
        new AlertDialog.Builder(settings).setTitle(R.string.title_about)
                .setMessage(settings.getString(R.string.about_text, settings.getString(R.string.app_name), version))
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /** A tap on a value counts as a tap on its row. */
    static void onSummaryClick(ActivitySettings settings, TextView value, View view) {
        ((View) value.getParent()).performClick();
    }

    /** A tap on an option's title opens the choice of the value it names. */
    static void onOptionClick(ActivitySettings settings, TextView value, View view) {
        // Any value other than the theme's opens the grid picker.
        if (value == settings.themeValue) onThemeClick(settings, view);
        else onGridColumnClick(settings, view);
    }

    static void onListItemSelected(ActivitySettings settings, String[] items, DialogInterface dialog, int which) {
        settings.selected = which;
    }

    static void onListItemConfirmed(ActivitySettings settings, String[] items, DialogInterface dialog, int which) {
        if (settings.selected < 0) return;
        // The same index chooses the saved mode, the label and the mode applied now. This relies
        // on THEMES and the theme options array having the same order.
        settings.prefs.setThemeMode(THEMES[settings.selected]);
        settings.themeValue.setText(items[settings.selected]);
        AppCompatDelegate.setDefaultNightMode(THEMES[settings.selected]);
    }

    static void onValueSelected(ActivitySettings settings, TextView value, DialogInterface dialog, int which) {
        settings.selected = which;
    }

    static void onValueConfirmed(ActivitySettings settings, TextView value, DialogInterface dialog, int which) {
        if (settings.selected < 0) return;
        // The option text itself is the column count. With options "2","3","4" and index 1, "3" is
        // saved as 3 and shown.
        String columns = settings.getResources().getStringArray(R.array.grid_column_options)[settings.selected];
        settings.prefs.setGridColumns(Integer.parseInt(columns));
        value.setText(columns);
    }

    static void onDialogConfirm(ActivitySettings settings, DialogInterface dialog, int which) {
        // The cache directory is emptied on the background thread. The completion listener then
        // runs on the main thread.
        runInBackground(() -> delete(settings.getCacheDir()), new SettingsCompleteListener(settings, 0));
    }

    static void onDialogCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static void onClearSearchHistoryConfirm(ActivitySettings settings, AdapterSearch adapter, DialogInterface dialog, int which) {
        // The history wipe runs through the same single worker, after any cache wipe already
        // queued.
        runInBackground(adapter::clearSearchHistory, new SettingsCompleteListener(settings, 1));
    }

    static void onCacheCleared(ActivitySettings settings) {
        settings.showCacheSize();
    }

    static void onSearchHistoryCleared(ActivitySettings settings) {
        Toast.makeText(settings, R.string.msg_history_cleared, Toast.LENGTH_SHORT).show();
    }
}
