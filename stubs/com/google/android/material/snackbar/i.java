// Stand-in for Material's snackbar layout insets holder (R8 `i`): served Material fails aapt and lacks the R8 members called.
package com.google.android.material.snackbar;

import android.view.View;
import android.view.ViewGroup;

/** Keeps a snackbar view clear of the window insets around it. */
public class i {
    private final View view;
    private final int bottomMargin, leftMargin, rightMargin;
    /** The extra bottom, left and right margins the window insets ask for. */
    public int m, n_2, o;

    public i(View view) {
        this.view = view;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        bottomMargin = params.bottomMargin;
        leftMargin = params.leftMargin;
        rightMargin = params.rightMargin;
    }

    /** Applies the margins: the original ones plus the insets. */
    public void e() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.bottomMargin = bottomMargin + m;
        params.leftMargin = leftMargin + n_2;
        params.rightMargin = rightMargin + o;
        view.requestLayout();
    }
}
