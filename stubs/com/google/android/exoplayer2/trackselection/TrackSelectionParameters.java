// Stand-in for ExoPlayer's TrackSelectionParameters (see ../Format.java for why).
package com.google.android.exoplayer2.trackselection;

/** Constraints on track selection: the largest video and the preferred audio and text languages. */
public class TrackSelectionParameters {
    public final int maxVideoWidth;
    public final int maxVideoHeight;
    public final String preferredAudioLanguage;
    public final String preferredTextLanguage;

    public TrackSelectionParameters() {
        this(Integer.MAX_VALUE, Integer.MAX_VALUE, null, null);
    }

    public TrackSelectionParameters(int maxVideoWidth, int maxVideoHeight, String preferredAudioLanguage,
            String preferredTextLanguage) {
        this.maxVideoWidth = maxVideoWidth;
        this.maxVideoHeight = maxVideoHeight;
        this.preferredAudioLanguage = preferredAudioLanguage;
        this.preferredTextLanguage = preferredTextLanguage;
    }
}
