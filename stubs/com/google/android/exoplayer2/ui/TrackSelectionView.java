// Stand-in for ExoPlayer UI's TrackSelectionView (the served ExoPlayer UI needs Material/aapt
// resources Debian's aapt refuses): the user's track choice (disabled or a list of overrides).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class TrackSelectionView extends LinearLayout {
    private boolean isDisabled;
    private final List<Integer> overrides = new ArrayList<>();

    public TrackSelectionView(Context context) {
        super(context);
    }

    public void setChoice(boolean disabled, List<Integer> trackIndices) {
        isDisabled = disabled;
        overrides.clear();
        overrides.addAll(trackIndices);
    }

    public boolean getIsDisabled() {
        return isDisabled;
    }

    public List<Integer> getOverrides() {
        return overrides;
    }
}
