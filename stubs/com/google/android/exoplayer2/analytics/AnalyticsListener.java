// Stand-in for ExoPlayer's AnalyticsListener (see ../Format.java for why).
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.TracksInfo;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

/**
 * EventTime carries no fields here, unlike the library's, which holds the timeline, window and
 * playback positions.
 */
public interface AnalyticsListener {
    /** When an event happened. */
    final class EventTime {
    }

    default void onAudioAttributesChanged(EventTime eventTime, AudioAttributes audioAttributes) {
    }

    default void onPlaybackParametersChanged(EventTime eventTime, PlaybackParameters parameters) {
    }

    default void onTracksInfoChanged(EventTime eventTime, TracksInfo tracksInfo) {
    }

    default void onAvailableCommandsChanged(EventTime eventTime, Player.Commands commands) {
    }

    default void onTrackSelectionParametersChanged(EventTime eventTime, TrackSelectionParameters parameters) {
    }

    default void onStaticMetadataChanged(EventTime eventTime, List<Metadata> metadataList) {
    }

    default void onDeviceInfoChanged(EventTime eventTime, DeviceInfo deviceInfo) {
    }

    default void onMetadata(EventTime eventTime, Metadata metadata) {
    }

    default void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize) {
    }

    default void onEvents(Player player, FlagSet events) {
    }
}
