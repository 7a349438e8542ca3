// Stand-in for Material's AppBarLayout: served Material fails aapt and lacks the R8 members called.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import androidx.core.view.WindowInsetsCompat;

/** A vertical bar that keeps the status bar inset it was given. */
public class AppBarLayout extends LinearLayout {
    /** The last window insets applied, or null. */
    public WindowInsetsCompat i;
    /** The status bar foreground, or null. */
    public Drawable w;

    public AppBarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public int getTopInset() {
        return i != null ? i.getSystemWindowInsetTop() : 0;
    }
}
