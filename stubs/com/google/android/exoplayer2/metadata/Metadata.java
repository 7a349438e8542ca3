// Stand-in for ExoPlayer's Metadata (see ../Format.java for why).
package com.google.android.exoplayer2.metadata;

/** Timed metadata entries of a stream. */
public final class Metadata {
    private final Object[] entries;

    public Metadata(Object... entries) {
        this.entries = entries;
    }

    public int length() {
        return entries.length;
    }

    public Object get(int index) {
        return entries[index];
    }
}
