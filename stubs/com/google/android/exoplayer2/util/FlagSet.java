// Stand-in for ExoPlayer's FlagSet (see ../Format.java for why).
package com.google.android.exoplayer2.util;

import android.util.SparseBooleanArray;

/** A set of int flags. */
public final class FlagSet {
    private final SparseBooleanArray flags = new SparseBooleanArray();

    public FlagSet(int... flags) {
        for (int flag : flags) this.flags.put(flag, true);
    }

    public boolean contains(int flag) {
        return flags.get(flag);
    }

    public int size() {
        return flags.size();
    }

    public int get(int index) {
        return flags.keyAt(index);
    }
}
