// Stand-in for ExoPlayer's Player (see Format.java for why).
package com.google.android.exoplayer2;

public interface Player {
    /** The commands a player accepts. */
    final class Commands {
    }
}
