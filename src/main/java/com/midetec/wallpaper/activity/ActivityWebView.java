/*
 * Loads a web address from the launching Intent into a WebView, with the screen title taken from
 * the same Intent. The back key first walks the WebView's own page history, and only leaves the
 * screen once that history is used up.
 */
package com.midetec.wallpaper.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.midetec.wallpaper.R;

/** Shows a page (the privacy policy) in a WebView; back steps through the page's history first. */
public class ActivityWebView extends AppCompatActivity {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URL = "url";

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_settings);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        webView = findViewById(R.id.webview_settings);
        // A plain WebViewClient makes links open inside this WebView instead of handing them to an
        // external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setOnKeyListener(new WebViewKeyListener());
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    /**
     * Consumes both the down and the up event of a back press whenever there is a page to return
     * to, but navigates only on ACTION_UP, so one press goes back exactly one page. Returning
     * false once the history is empty lets the activity handle back as usual and close.
     */
    static boolean onWebViewKey(View view, int keyCode, KeyEvent event) {
        WebView webView = (WebView) view;
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            if (event.getAction() == KeyEvent.ACTION_UP) webView.goBack();
            return true;
        }
        return false;
    }
}
