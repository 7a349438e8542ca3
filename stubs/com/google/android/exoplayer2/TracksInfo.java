// Stand-in for ExoPlayer's TracksInfo (see Format.java for why).
package com.google.android.exoplayer2;

/** The track types that have a selected track. */
public final class TracksInfo {
    private final int[] selectedTrackTypes;

    public TracksInfo(int... selectedTrackTypes) {
        this.selectedTrackTypes = selectedTrackTypes;
    }

    public boolean isTypeSelected(int trackType) {
        for (int type : selectedTrackTypes) if (type == trackType) return true;
        return false;
    }
}
