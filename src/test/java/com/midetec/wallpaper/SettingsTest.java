/*
 * Robolectric tests of the settings screen and the screens it opens: theme and grid dialogs that
 * save to SharedPref only on confirm, cache and search-history clearing, the external links, the
 * in-app web view's back handling and the redirect screen. Each test gets a fresh settings
 * activity built as a field. Theme changes reach AppCompat's static night mode and its registry of
 * live activities, so both are restored after each test. Jobs that finish off the main thread are
 * awaited by polling.
 */
package com.midetec.wallpaper;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO;
import static androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.midetec.wallpaper.activity.*;
import com.midetec.wallpaper.util.*;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestBase {
    /**
     * Read before any test changes it, so forget can put it back.
     */
    final int nightMode = AppCompatDelegate.getDefaultNightMode();
    final ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
    final SharedPref prefs = new SharedPref(settings);

    @After
    public void forget() {
        forgetScreens();
        AppCompatDelegate.setDefaultNightMode(nightMode);
    }

    /** A night mode change recreates every screen AppCompat still knows: forget those of earlier tests. */
    static void forgetScreens() {
        // AppCompat keeps live activity delegates in the private static sActivityDelegates;
        // clearing it stops a night mode change from recreating activities left by earlier tests.
        ReflectionHelpers.<java.util.Collection<?>>getStaticField(AppCompatDelegate.class, "sActivityDelegates").clear();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a view and chooses item (unless negative) in the dialog it opens. */
    AlertDialog tap(int id, int item) {
        AlertDialog dialog = DetailTest.tap(settings, id);
        // A negative item only opens the dialog, for rows that show a confirmation rather than a
        // list.
        if (item >= 0) shadowOf(dialog).clickOnItem(item);
        return dialog;
    }

    Intent opened(int row) {
        tap(row, -1);
        return shadowOf(settings).getNextStartedActivity();
    }

    /** Waits for a background job and its completion on the main looper. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of a 10 ms sleep, about 2 s of waiting, each followed by running what
        // the job posted to the main looper.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Fails if the condition never held within those rounds.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void themeAndGridChoicesAreSavedShownAndApplied() {
        // Cleared before the theme change, so no activity AppCompat knows is recreated under the
        // test.
        forgetScreens();
        // Item 1 of the theme list is dark; confirming saves it and applies it as the default
        // night mode.
        DetailTest.tap(tap(R.id.row_theme, 1).getButton(BUTTON_POSITIVE));
        assertEquals(MODE_NIGHT_YES, prefs.getThemeMode());
        assertEquals(MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        org.robolectric.android.controller.ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // Grid item 1 saves 3 columns.
        DetailTest.tap(tap(R.id.value_grid, 1).getButton(BUTTON_POSITIVE));
        assertEquals(3, prefs.getGridColumns());
        // A stop and restart of the home screen is enough for its grid to pick up the new column
        // count.
        home.pause().stop().restart().start().resume();
        assertEquals(3, ((androidx.recyclerview.widget.GridLayoutManager) ((androidx.recyclerview.widget.RecyclerView)
                home.get().findViewById(R.id.recycler_wallpaper)).getLayoutManager()).getSpanCount());
        home.close();
        Activity again = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        // A new settings screen shows the saved choices as labels.
        assertEquals("Dark", text(again, R.id.value_theme));
        assertEquals("3", text(again, R.id.value_grid));
    }

    @Test
    public void aChoiceIsSavedOnlyWhenConfirmed() {
        // Title and value both open a row's dialog; cancelling and a plain dismissal both leave
        // the defaults of 2 columns and a light theme.
        DetailTest.tap(tap(R.id.title_grid, 2).getButton(BUTTON_NEGATIVE));
        tap(R.id.value_theme, 1).dismiss();
        assertEquals(2, prefs.getGridColumns());
        assertEquals(MODE_NIGHT_NO, prefs.getThemeMode());
        assertEquals("2", text(settings, R.id.value_grid));
        assertEquals("Light", text(settings, R.id.value_theme));
    }

    @Test
    public void clearCacheAndHistoryOnlyWhenConfirmed() throws Exception {
        File cached = new File(settings.getCacheDir(), "image.png");
        // A 2048-byte file, so the cache is not empty.
        Files.write(cached.toPath(), new byte[2048]);
        DBHelper db = new DBHelper(settings);
        db.addSearchHistory("sea");
        DetailTest.tap(tap(R.id.row_cache, -1).getButton(BUTTON_NEGATIVE));
        DetailTest.tap(tap(R.id.row_history, -1).getButton(BUTTON_NEGATIVE));
        assertTrue(cached.exists());
        assertEquals(1, db.getSearchHistory().size());
        DetailTest.tap(tap(R.id.row_cache, -1).getButton(BUTTON_POSITIVE));
        // Clearing runs off the main thread; the size label reads 0 B once it is done.
        await(() -> text(settings, R.id.value_cache).equals("0 B"));
        assertFalse(cached.exists());
        DetailTest.tap(tap(R.id.row_history, -1).getButton(BUTTON_POSITIVE));
        // History clearing also finishes in the background and ends with this toast.
        await(() -> "Search history cleared".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(db.getSearchHistory().isEmpty());
    }

    @Test
    public void linksOpenThePolicyStoreShareDeveloperAndAbout() {
        // The privacy row opens the in-app web view with the policy URL as an extra.
        assertEquals(settings.getString(R.string.privacy_policy_url), opened(R.id.row_privacy).getStringExtra(ActivityWebView.EXTRA_URL));
        assertTrue(opened(R.id.row_rate).getDataString().endsWith("id=com.midetec.wallpaper"));
        assertEquals(Intent.ACTION_CHOOSER, opened(R.id.row_share).getAction());
        assertEquals(Intent.ACTION_VIEW, opened(R.id.row_more).getAction());
        assertEquals("Wallpaper\nVersion 1.0", shadowOf(tap(R.id.row_about, -1)).getMessage().toString());
    }

    @Test
    public void webViewBackStepsThroughHistoryBeforeLeaving() {
        WebView web = Robolectric.buildActivity(ActivityWebView.class, new Intent().putExtra(ActivityWebView.EXTRA_URL, "about:blank"))
                .setup().get().findViewById(R.id.webview_settings);
        assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
        // Tells the shadow that there is a page to go back to.
        shadowOf(web).setCanGoBack(true);
        // The WebView shadow hands no keys to listeners: take the registered one.
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(web, "mListenerInfo"), "mOnKeyListener");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // With history, back goes back one page and is consumed.
        assertTrue(keys.onKey(web, KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        shadowOf(web).setCanGoBack(false);
        // Without history the key is not consumed, so back falls through to leaving the screen.
        assertFalse(keys.onKey(web, KeyEvent.KEYCODE_BACK, back));
    }

    @Test
    public void redirectShowsMessageAndOpensTargetOrCancels() throws Exception {
        // Setting the loader's data replaces the bundled file for this test, and AppTestBase
        // resets it afterwards; org.json accepts the unquoted keys and single quotes.
        DataLoader.data = new JSONObject("{config: {redirect_message: 'We moved', redirect_url: 'market://details?id=new.app'}}");
        ActivityRedirect redirect = Robolectric.buildActivity(ActivityRedirect.class).setup().get();
        assertEquals("We moved", text(redirect, R.id.redirect_message));
        redirect.findViewById(R.id.btn_redirect).performClick();
        assertEquals("market://details?id=new.app", shadowOf(redirect).getNextStartedActivity().getDataString());
        // Following the redirect opens its URL and closes the screen.
        assertTrue(redirect.isFinishing());
        ActivityRedirect cancelled = Robolectric.buildActivity(ActivityRedirect.class).setup().get();
        cancelled.findViewById(R.id.btn_redirect_cancel).performClick();
        // Cancel closes the screen without opening anything.
        assertTrue(cancelled.isFinishing());
        assertNull(shadowOf(cancelled).getNextStartedActivity());
    }
}
