// Stand-in for ExoPlayer UI's TrackSelectionView: ExoPlayer is not served with the members the code
// calls (R8 names), so the family is stood in for. Holds the user's track choice (disabled or overrides).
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

    public boolean getIsDisabled() {
        return isDisabled;
    }

    public List<Integer> getOverrides() {
        return overrides;
    }
}
