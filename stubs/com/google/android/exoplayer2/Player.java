// Stand-in for ExoPlayer's Player (see Format.java for why).
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.util.FlagSet;

public interface Player {
    Commands getAvailableCommands();

    /** The commands a player accepts. */
    final class Commands {
        private final FlagSet flags;

        public Commands(FlagSet flags) {
            this.flags = flags;
        }

        public boolean contains(int command) {
            return flags.contains(command);
        }
    }
}
