// Stand-in for Material's BottomSheetBehavior: served Material fails aapt and lacks the R8 members called.
package com.google.android.material.bottomsheet;

import android.view.View;

import java.util.ArrayList;

/** A bottom sheet's state, told to its callbacks as the sheet moves. */
public class BottomSheetBehavior<V extends View> {
    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(View bottomSheet, int newState);

        public abstract void onSlide(View bottomSheet, float slideOffset);
    }

    /** The registered callbacks. */
    public final ArrayList<BottomSheetCallback> W = new ArrayList<>();
    private int state = 4; // collapsed

    public int getState() {
        return state;
    }

    public void setState(V bottomSheet, int newState) {
        state = newState;
        for (BottomSheetCallback callback : new ArrayList<>(W)) callback.onStateChanged(bottomSheet, newState);
    }
}
