// Stand-in for Material's BottomSheetBehavior: served Material fails aapt and lacks the R8 members called.
package com.google.android.material.bottomsheet;

import android.view.View;

import java.util.ArrayList;

/** A bottom sheet's callbacks. */
public class BottomSheetBehavior<V extends View> {
    public abstract static class BottomSheetCallback {
    }

    /** The registered callbacks. */
    public final ArrayList<BottomSheetCallback> W = new ArrayList<>();
}
