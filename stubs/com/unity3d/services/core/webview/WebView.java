// Stand-in for Unity Ads' WebView (an ad SDK, not served): a, run on the main looper (androidx.room.e's last kind),
// evaluates a script in the view.
package com.unity3d.services.core.webview;

import android.content.Context;
import android.webkit.ValueCallback;

public class WebView extends android.webkit.WebView {
    public WebView(Context context) {
        super(context);
    }

    public static void a(WebView webView, String script, ValueCallback<String> callback) {
        webView.evaluateJavascript(script, callback);
    }
}
