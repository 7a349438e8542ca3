package com.midetec.wallpaper.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.midetec.wallpaper.R;

/** Tells the user the app has moved, with the config's message, and opens the target it names. */
public class ActivityRedirect extends AppCompatActivity {

    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_URL = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redirect_settings);
        ((TextView) findViewById(R.id.redirect_message)).setText(getIntent().getStringExtra(EXTRA_MESSAGE));
        findViewById(R.id.btn_redirect).setOnClickListener(new RedirectClickListener(this, 0));
        findViewById(R.id.btn_redirect_cancel).setOnClickListener(new RedirectClickListener(this, 1));
    }

    static void onRedirectClick(ActivityRedirect redirect, View view) {
        redirect.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(redirect.getIntent().getStringExtra(EXTRA_URL))));
        redirect.finish();
    }

    static void onCancelClick(ActivityRedirect redirect, View view) {
        redirect.finish();
    }
}
