/*
 * Lets ViewPager2 call ActivityWallpaperDetail.applyPageTransform for each page, with its position
 * relative to the current page.
 */
package com.midetec.wallpaper.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class WallpaperPageTransformer implements ViewPager2.PageTransformer {

  @Override
  public final void transformPage(View page, float position) {
    ActivityWallpaperDetail.applyPageTransform(page, position);
  }
}
