/*
 * Forwards key events to ActivityWebView.onWebViewKey and returns its result, which tells the view
 * whether the key was consumed.
 */
package com.midetec.wallpaper.activity;

import android.view.KeyEvent;
import android.view.View;

public final class WebViewKeyListener implements View.OnKeyListener {

  @Override
  public final boolean onKey(View view, int position, KeyEvent keyEvent) {
    return ActivityWebView.onWebViewKey(view, position, keyEvent);
  }
}
