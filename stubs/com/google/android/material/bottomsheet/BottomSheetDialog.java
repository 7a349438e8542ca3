// Stand-in for Material's BottomSheetDialog and its EdgeToEdgeCallback: served Material fails aapt and lacks the short-named members called.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.view.WindowInsetsCompat;

/** A dialog with a bottom sheet. */
public class BottomSheetDialog extends Dialog {
    private final BottomSheetBehavior<FrameLayout> behavior = new BottomSheetBehavior<>();
    /** The sheet. */
    public final FrameLayout f;
    /** The edge-to-edge callback now registered on the behavior, or null. */
    public EdgeToEdgeCallback j;

    public BottomSheetDialog(Context context) {
        super(context);
        f = new FrameLayout(context);
        super.setContentView(f);
    }

    /** The sheet's behavior. */
    public BottomSheetBehavior<FrameLayout> getBehavior() {
        return behavior;
    }

    /** Pads the sheet below the status bar when it reaches under the top inset. */
    public static final class EdgeToEdgeCallback extends BottomSheetBehavior.BottomSheetCallback {
        private final View bottomSheet;
        private final WindowInsetsCompat insets;
        private final int paddingTop;
        private Window window;

        public EdgeToEdgeCallback(View bottomSheet, WindowInsetsCompat insets) {
            this.bottomSheet = bottomSheet;
            this.insets = insets;
            this.paddingTop = bottomSheet.getPaddingTop();
        }

        /** Sets the window the sheet is shown in, and lays the sheet out for it. */
        public void setWindow(Window window) {
            this.window = window;
            pad(bottomSheet);
        }

        private void pad(View sheet) {
            int top = insets.getSystemWindowInsetTop();
            int padding = window != null && sheet.getTop() < top ? paddingTop + top - sheet.getTop() : paddingTop;
            sheet.setPadding(sheet.getPaddingLeft(), padding, sheet.getPaddingRight(), sheet.getPaddingBottom());
        }
    }
}
