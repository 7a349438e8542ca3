// Stand-in for Material's BottomSheetDialog edge-to-edge callback (R8 `n`): served Material fails aapt and lacks the R8 members called.
package com.google.android.material.bottomsheet;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsCompat;

/** Pads the sheet below the status bar when it reaches under the top inset. */
public final class n extends BottomSheetBehavior.BottomSheetCallback {
    private final View bottomSheet;
    private final WindowInsetsCompat insets;
    private final int paddingTop;
    private Window window;

    public n(View bottomSheet, WindowInsetsCompat insets) {
        this.bottomSheet = bottomSheet;
        this.insets = insets;
        this.paddingTop = bottomSheet.getPaddingTop();
    }

    /** Sets the window the sheet is shown in, and lays the sheet out for it. */
    public void b(Window window) {
        this.window = window;
        pad(bottomSheet);
    }

    private void pad(View sheet) {
        int top = insets.getSystemWindowInsetTop();
        int padding = window != null && sheet.getTop() < top ? paddingTop + top - sheet.getTop() : paddingTop;
        sheet.setPadding(sheet.getPaddingLeft(), padding, sheet.getPaddingRight(), sheet.getPaddingBottom());
    }
}
