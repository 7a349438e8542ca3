// Stand-in for ExoPlayer's DefaultTrackSelector: the code calls its R8-named static helpers a, d
// and e (the per-group track-info factories), which no served jar exposes.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.source.TrackGroup;

import java.util.ArrayList;
import java.util.List;

public class DefaultTrackSelector {
    /** The renderer's format-support value for a track it handles. */
    public static final int FORMAT_HANDLED = 4;

    public static class Parameters extends TrackSelectionParameters {
        public boolean exceedRendererCapabilitiesIfNecessary;
    }

    /** One selectable track of a group, for one renderer. */
    public static class TrackInfo {
        public interface Factory<T extends TrackInfo> {
            List<T> create(int rendererIndex, TrackGroup trackGroup, int[] formatSupport);
        }

        public final int rendererIndex;
        public final TrackGroup trackGroup;
        public final int trackIndex;

        TrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex) {
            this.rendererIndex = rendererIndex;
            this.trackGroup = trackGroup;
            this.trackIndex = trackIndex;
        }
    }

    /** The group's tracks the renderer handles (all when the parameters allow exceeding its capabilities). */
    private static List<TrackInfo> tracks(Parameters params, int rendererIndex, TrackGroup group, int[] formatSupport) {
        List<TrackInfo> list = new ArrayList<>();
        for (int i = 0; i < group.length; i++) {
            if ((formatSupport[i] & 7) == FORMAT_HANDLED || params.exceedRendererCapabilitiesIfNecessary) {
                list.add(new TrackInfo(rendererIndex, group, i));
            }
        }
        return list;
    }

    /** Video tracks (the real selector also ranks them by mixed-MIME support; the stand-in keeps the order). */
    public static List a(Parameters params, int[] mixedMimeTypeSupports, int rendererIndex, TrackGroup group, int[] formatSupport) {
        return tracks(params, rendererIndex, group, formatSupport);
    }

    /** Text tracks (ranked by language in the real selector). */
    public static List d(Parameters params, String selectedAudioLanguage, int rendererIndex, TrackGroup group, int[] formatSupport) {
        return tracks(params, rendererIndex, group, formatSupport);
    }

    /** Audio tracks (ranked by language in the real selector). */
    public static List e(Parameters params, boolean hasMappedVideoTracks, int rendererIndex, TrackGroup group, int[] formatSupport) {
        return tracks(params, rendererIndex, group, formatSupport);
    }
}
