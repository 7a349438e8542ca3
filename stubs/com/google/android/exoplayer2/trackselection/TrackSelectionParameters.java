// Stand-in for ExoPlayer's TrackSelectionParameters (see ../Format.java for why).
package com.google.android.exoplayer2.trackselection;

/** Constraints on track selection: the preferred audio and text languages (null for none). */
public class TrackSelectionParameters {
    public final String preferredAudioLanguage;
    public final String preferredTextLanguage;

    public TrackSelectionParameters(String preferredAudioLanguage, String preferredTextLanguage) {
        this.preferredAudioLanguage = preferredAudioLanguage;
        this.preferredTextLanguage = preferredTextLanguage;
    }
}
