// Stand-in for Material's SideSheetBehavior: served Material fails aapt and lacks the R8 members called.
package com.google.android.material.sidesheet;

import android.view.View;
import android.view.ViewGroup;

/** A side sheet's measures, taken when it is laid out in its parent. */
public class SideSheetBehavior<V extends View> {
    /** The parent's width. */
    public int m;
    /** The sheet's width. */
    public int l;
    /** The sheet's inner margin. */
    public int n;

    public void onLayoutChild(View parent, V child) {
        m = parent.getWidth();
        l = child.getWidth();
        ViewGroup.LayoutParams params = child.getLayoutParams();
        n = params instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) params).getMarginStart() : 0;
    }
}
