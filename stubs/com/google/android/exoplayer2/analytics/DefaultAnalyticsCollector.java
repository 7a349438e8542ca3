// Stand-in for ExoPlayer's DefaultAnalyticsCollector (see ../Format.java for why).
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

/** Hands player events to the analytics listeners; each static delivers one event to one listener. */
public class DefaultAnalyticsCollector {
    public static void B(AnalyticsListener.EventTime t, AudioAttributes attributes, AnalyticsListener l) {
        l.onAudioAttributesChanged(t, attributes);
    }

    public static void q0(AnalyticsListener.EventTime t, PlaybackParameters parameters, AnalyticsListener l) {
        l.onPlaybackParametersChanged(t, parameters);
    }

    public static void i0(AnalyticsListener.EventTime t, TracksInfo tracksInfo, AnalyticsListener l) {
        l.onTracksInfoChanged(t, tracksInfo);
    }

    public static void S(AnalyticsListener.EventTime t, Player.Commands commands, AnalyticsListener l) {
        l.onAvailableCommandsChanged(t, commands);
    }

    public static void n(AnalyticsListener.EventTime t, TrackSelectionParameters parameters, AnalyticsListener l) {
        l.onTrackSelectionParametersChanged(t, parameters);
    }

    public static void t(AnalyticsListener.EventTime t, List<Metadata> metadataList, AnalyticsListener l) {
        l.onStaticMetadataChanged(t, metadataList);
    }

    public static void G(AnalyticsListener.EventTime t, DeviceInfo deviceInfo, AnalyticsListener l) {
        l.onDeviceInfoChanged(t, deviceInfo);
    }

    public static void d0(AnalyticsListener.EventTime t, Metadata metadata, AnalyticsListener l) {
        l.onMetadata(t, metadata);
    }

    public static void N(AnalyticsListener.EventTime t, VideoSize videoSize, AnalyticsListener l) {
        // Only the VideoSize callback is called; the library also calls the deprecated
        // width-and-height overload.
        l.onVideoSizeChanged(t, videoSize);
    }

    public static void T(DefaultAnalyticsCollector collector, Player player, AnalyticsListener l, FlagSet flags) {
        // The collector argument goes unused; the library wraps the flags with the collector's
        // stored event times in an Events object before calling onEvents.
        l.onEvents(player, flags);
    }
}
