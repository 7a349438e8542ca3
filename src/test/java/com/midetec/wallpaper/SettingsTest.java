package com.midetec.wallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.midetec.wallpaper.activity.ActivityRedirect;
import com.midetec.wallpaper.activity.ActivitySettings;
import com.midetec.wallpaper.activity.ActivityWebView;
import com.midetec.wallpaper.util.DBHelper;
import com.midetec.wallpaper.util.DataLoader;
import com.midetec.wallpaper.util.SharedPref;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @After
    public void forget() {
        DataLoader.data = null;
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
    }

    static <T extends android.app.Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Taps a view, lets the main looper run and returns the dialog it opened. */
    static AlertDialog tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    static void press(AlertDialog dialog, int button) {
        tap(dialog.getButton(button));
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for the background job that a confirm started, and for its completion on the main looper. */
    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void themeAndGridChoicesAreSavedShownAndApplied() {
        ActivitySettings settings = start(ActivitySettings.class);
        AlertDialog theme = tap(settings.findViewById(R.id.row_theme));
        shadowOf(theme).clickOnItem(1);
        press(theme, AlertDialog.BUTTON_POSITIVE);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, new SharedPref(settings).getThemeMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        AlertDialog grid = tap(settings.findViewById(R.id.value_grid));
        shadowOf(grid).clickOnItem(1);
        press(grid, AlertDialog.BUTTON_POSITIVE);
        assertEquals(3, new SharedPref(settings).getGridColumns());

        ActivitySettings again = start(ActivitySettings.class);
        assertEquals("Dark", text(again, R.id.value_theme));
        assertEquals("3", text(again, R.id.value_grid));
    }

    @Test
    public void aChoiceIsSavedOnlyWhenConfirmed() {
        ActivitySettings settings = start(ActivitySettings.class);
        AlertDialog grid = tap(settings.findViewById(R.id.title_grid));
        shadowOf(grid).clickOnItem(2);
        press(grid, AlertDialog.BUTTON_NEGATIVE);
        AlertDialog theme = tap(settings.findViewById(R.id.value_theme));
        shadowOf(theme).clickOnItem(1);
        theme.dismiss();
        assertEquals(2, new SharedPref(settings).getGridColumns());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, new SharedPref(settings).getThemeMode());
        assertEquals("2", text(settings, R.id.value_grid));
        assertEquals("Light", text(settings, R.id.value_theme));
    }

    @Test
    public void clearCacheAndHistoryOnlyWhenConfirmed() throws Exception {
        ActivitySettings settings = start(ActivitySettings.class);
        File cached = new File(settings.getCacheDir(), "image.png");
        java.nio.file.Files.write(cached.toPath(), new byte[2048]);
        DBHelper db = new DBHelper(settings);
        db.addSearchHistory("sea");
        press(tap(settings.findViewById(R.id.row_cache)), AlertDialog.BUTTON_NEGATIVE);
        press(tap(settings.findViewById(R.id.row_history)), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(cached.exists());
        assertEquals(1, db.getSearchHistory().size());

        press(tap(settings.findViewById(R.id.row_cache)), AlertDialog.BUTTON_POSITIVE);
        await(() -> text(settings, R.id.value_cache).equals("0 B"));
        assertFalse(cached.exists());
        press(tap(settings.findViewById(R.id.row_history)), AlertDialog.BUTTON_POSITIVE);
        await(() -> settings.getString(R.string.msg_history_cleared).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(db.getSearchHistory().isEmpty());
    }

    static Intent opened(ActivitySettings settings, int row) {
        tap(settings.findViewById(row));
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void linksOpenThePolicyStoreShareDeveloperAndAbout() {
        ActivitySettings settings = start(ActivitySettings.class);
        assertEquals(settings.getString(R.string.privacy_policy_url), opened(settings, R.id.row_privacy).getStringExtra(ActivityWebView.EXTRA_URL));
        assertTrue(opened(settings, R.id.row_rate).getDataString().endsWith("id=" + settings.getPackageName()));
        assertEquals(Intent.ACTION_CHOOSER, opened(settings, R.id.row_share).getAction());
        assertEquals(Intent.ACTION_VIEW, opened(settings, R.id.row_more).getAction());
        AlertDialog about = tap(settings.findViewById(R.id.row_about));
        assertEquals("Wallpaper\nVersion 1.0", shadowOf(about).getMessage().toString());
    }

    @Test
    public void webViewBackStepsThroughHistoryBeforeLeaving() {
        ActivityWebView page = Robolectric.buildActivity(ActivityWebView.class,
                new Intent().putExtra(ActivityWebView.EXTRA_URL, "about:blank")).setup().get();
        WebView web = page.findViewById(R.id.webview_settings);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("about:blank", shadow.getLastLoadedUrl());
        shadow.setCanGoBack(true);
        // The WebView shadow does not hand keys on to listeners: take the registered one.
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(web, "mListenerInfo"), "mOnKeyListener");
        assertTrue(keys.onKey(web, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(keys.onKey(web, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadow.getGoBackInvocations());
        shadow.setCanGoBack(false);
        assertFalse(keys.onKey(web, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
    }

    @Test
    public void redirectShowsMessageAndOpensTargetOrCancels() throws Exception {
        DataLoader.data = new JSONObject("{config: {redirect_message: 'We moved', redirect_url: 'market://details?id=new.app'}}");
        ActivityRedirect redirect = start(ActivityRedirect.class);
        assertEquals("We moved", text(redirect, R.id.redirect_message));
        redirect.findViewById(R.id.btn_redirect).performClick();
        assertEquals("market://details?id=new.app", shadowOf(redirect).getNextStartedActivity().getDataString());
        assertTrue(redirect.isFinishing());
        ActivityRedirect cancelled = start(ActivityRedirect.class);
        cancelled.findViewById(R.id.btn_redirect_cancel).performClick();
        assertTrue(cancelled.isFinishing());
        assertNull(shadowOf(cancelled).getNextStartedActivity());
    }
}
