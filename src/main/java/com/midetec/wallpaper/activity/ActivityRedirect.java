/*
 * Shows the config's redirect message with two buttons, each wired through RedirectClickListener
 * (index 0 or 1) to one of the static handlers below. The config is read again when the button is
 * tapped to get the target URL.
 */
package com.midetec.wallpaper.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.midetec.wallpaper.R;
import com.midetec.wallpaper.util.DataLoader;

/** Tells the user the app has moved, with the config's message, and opens the target it names. */
public class ActivityRedirect extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redirect_settings);
        ((TextView) findViewById(R.id.redirect_message)).setText(DataLoader.config(this).optString("redirect_message"));
        findViewById(R.id.btn_redirect).setOnClickListener(new RedirectClickListener(this, 0));
        findViewById(R.id.btn_redirect_cancel).setOnClickListener(new RedirectClickListener(this, 1));
    }

    static void onRedirectClick(ActivityRedirect redirect, View view) {
        // The URL is opened with ACTION_VIEW, and the activity finishes after it starts, so Back
        // does not return to this screen.
        redirect.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(DataLoader.config(redirect).optString("redirect_url"))));
        redirect.finish();
    }

    static void onCancelClick(ActivityRedirect redirect, View view) {
        // Cancel closes only this screen and opens nothing.
        redirect.finish();
    }
}
