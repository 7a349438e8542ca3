// Stand-in for ExoPlayer's DeviceInfo (see Format.java for why).
package com.google.android.exoplayer2;

/** Where playback happens (0 local, 1 remote) and its volume range. */
public final class DeviceInfo {
    public final int playbackType;
    public final int minVolume;
    public final int maxVolume;

    public DeviceInfo(int playbackType, int minVolume, int maxVolume) {
        this.playbackType = playbackType;
        this.minVolume = minVolume;
        this.maxVolume = maxVolume;
    }
}
