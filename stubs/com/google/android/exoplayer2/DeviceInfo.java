// Stand-in for ExoPlayer's DeviceInfo (see Format.java for why).
package com.google.android.exoplayer2;

/** Where playback happens. */
public final class DeviceInfo {
}
