/*
 * Launches the app: it applies the saved theme, loads a remote config and decides among retrying,
 * a redirect, an update prompt, or going on. Loading reports back through onConfigLoaded with a
 * success flag. A failure shows a Retry/Exit dialog that cannot be cancelled, and Retry calls
 * loadConfig again. When no redirect or update stops the flow, or after Later, onConfigChecked
 * runs. From there the ads setup is called, and onAdCallback finally opens MainActivity and
 * finishes the splash.
 */
package com.midetec.wallpaper.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.midetec.wallpaper.R;
import com.midetec.wallpaper.util.AdsManager;
import com.midetec.wallpaper.util.DataLoader;
import com.midetec.wallpaper.util.OnCompleteListener;
import com.midetec.wallpaper.util.SharedPref;

import org.json.JSONObject;

/** The launcher: loads the config, starts the ads, then opens MainActivity. */
public class ActivitySplash extends AppCompatActivity {

    /** Goes on once the config has been checked (no update offered, or Later). */
    private final OnCompleteListener onConfigChecked = new SplashCompleteListener(this, 0);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate so the splash is created in the saved theme from the
        // start.
        AppCompatDelegate.setDefaultNightMode(new SharedPref(this).getThemeMode());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        loadConfig();
    }

    private void loadConfig() {
        // The two listeners differ only in their boolean flag.
        DataLoader.load(this, new SplashTrackListener(this, true), new SplashTrackListener(this, false));
    }

    static void onConfigLoaded(ActivitySplash splash, boolean loaded) {
        if (!loaded) {
            new AlertDialog.Builder(splash)
                    .setTitle(R.string.no_connection_title)
                    .setMessage(R.string.no_connection_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.retry, new SplashDialogClickListener(splash, 0))
                    .setNegativeButton(R.string.exit, new SplashDialogClickListener(splash, 1))
                    .show();
            return;
        }
        JSONObject config = DataLoader.config(splash);
        // optString gives an empty string for a missing key, so a redirect happens only when
        // redirect_url is present and non-empty. It takes priority over the update check.
        if (!config.optString("redirect_url").isEmpty()) {
            splash.startActivity(new Intent(splash, ActivityRedirect.class));
            splash.finish();
        } else if (config.optInt("latest_version") > versionCode(splash)) {
            new AlertDialog.Builder(splash)
                    .setTitle(R.string.update_title)
                    .setMessage(R.string.update_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.update, new SplashDialogClickListener(splash, 2))
                    .setNegativeButton(R.string.later, new SplashDialogClickListener(splash, 3))
                    .show();
        } else {
            splash.onConfigChecked.onComplete();
        }
    }

    private static int versionCode(ActivitySplash splash) {
        try {
            return splash.getPackageManager().getPackageInfo(splash.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package is not found, 0 is used, so any positive latest_version
            // offers an update.
            return 0;
        }
    }

    static void onConfigComplete(ActivitySplash splash) {
        AdsManager.init(splash, new SplashCompleteListener(splash, 1));
    }

    static void onAdsInitComplete(ActivitySplash splash) {
        AdsManager.showAppOpenAd(splash, new SplashCompleteListener(splash, 1));
    }

    static void onAdCallback(ActivitySplash splash) {
        splash.startActivity(new Intent(splash, MainActivity.class));
        // The splash is finished so Back from MainActivity does not return to it.
        splash.finish();
    }

    static void onRetryClick(ActivitySplash splash, DialogInterface dialog, int which) {
        splash.loadConfig();
    }

    static void onExitClick(ActivitySplash splash, DialogInterface dialog, int which) {
        splash.finish();
    }

    static void onUpdateClick(ActivitySplash splash, DialogInterface dialog, int which) {
        splash.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(DataLoader.config(splash).optString("update_url"))));
        // The splash closes after opening the update link, so the app does not continue.
        splash.finish();
    }

    static void onLaterClick(ActivitySplash splash, DialogInterface dialog, int which) {
        splash.onConfigChecked.onComplete();
    }
}
