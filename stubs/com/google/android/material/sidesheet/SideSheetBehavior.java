// Stand-in for Material's SideSheetBehavior: served Material fails aapt and lacks the R8 members called.
package com.google.android.material.sidesheet;

import android.view.View;

/** A side sheet's measures. */
public class SideSheetBehavior<V extends View> {
    /** The parent's width. */
    public int m;
    /** The sheet's width. */
    public int l;
    /** The sheet's inner margin. */
    public int n;
}
