/*
 * Plays two roles that share the target and flag fields. As a track info factory, it forwards each
 * track group to DefaultTrackSelector.e with target as Parameters. As a completion listener, it
 * passes flag to ActivitySplash.onConfigLoaded.
 */
package com.midetec.wallpaper.activity;

import com.midetec.wallpaper.util.OnCompleteListener;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.List;

public final class SplashTrackListener implements OnCompleteListener, DefaultTrackSelector.TrackInfo.Factory {

  /**
   * Holds either a DefaultTrackSelector.Parameters or an ActivitySplash. Calling the method meant
   * for the other type throws ClassCastException.
   */
  public final Object target;
  public final boolean flag;

  public SplashTrackListener(Object target, boolean flag) {
    this.target = target;
    this.flag = flag;
  }

  @Override
  public List create(int index, TrackGroup trackGroup, int[] formatSupport) {
    return DefaultTrackSelector.e(
        (DefaultTrackSelector.Parameters) target,
        flag, index, trackGroup,
        formatSupport);
  }

  @Override
  public void onComplete() {
    ActivitySplash.onConfigLoaded((ActivitySplash) target, flag);
  }
}
