package com.midetec.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.midetec.wallpaper.activity.ActivityRedirect;
import com.midetec.wallpaper.activity.ActivityWebView;
import com.midetec.wallpaper.util.DataLoader;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @After
    public void forgetData() {
        DataLoader.data = null;
    }

    static <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    @Test
    public void webViewBackStepsThroughHistoryBeforeLeaving() {
        ActivityWebView page = start(ActivityWebView.class, new Intent().putExtra(ActivityWebView.EXTRA_URL, "about:blank"));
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
        Intent intent = new Intent();
        ActivityRedirect redirect = start(ActivityRedirect.class, intent);
        assertEquals("We moved", ((TextView) redirect.findViewById(R.id.redirect_message)).getText().toString());
        redirect.findViewById(R.id.btn_redirect).performClick();
        Intent opened = shadowOf(redirect).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("market://details?id=new.app", opened.getDataString());
        assertTrue(redirect.isFinishing());

        ActivityRedirect cancelled = start(ActivityRedirect.class, intent);
        cancelled.findViewById(R.id.btn_redirect_cancel).performClick();
        assertTrue(cancelled.isFinishing());
        assertEquals(null, shadowOf(cancelled).getNextStartedActivity());
    }
}
