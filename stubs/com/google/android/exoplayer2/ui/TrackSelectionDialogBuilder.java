// Stand-in for ExoPlayer UI's TrackSelectionDialogBuilder: the code calls its obfuscated static
// b (the dialog's positive button, R8 name), which no served jar exposes.
package com.google.android.exoplayer2.ui;

import android.content.DialogInterface;

import java.util.List;

public class TrackSelectionDialogBuilder {
    public interface DialogCallback {
        void onTracksSelected(boolean isDisabled, List<Integer> overrides);
    }

    private final DialogCallback callback;

    public TrackSelectionDialogBuilder(DialogCallback callback) {
        this.callback = callback;
    }

    /** The positive button: hands the view's current choice to the builder's callback. */
    public static void b(TrackSelectionDialogBuilder builder, TrackSelectionView view, DialogInterface dialog, int which) {
        builder.callback.onTracksSelected(view.getIsDisabled(), view.getOverrides());
    }
}
