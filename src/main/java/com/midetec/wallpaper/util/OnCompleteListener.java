package com.midetec.wallpaper.util;

/** A "work finished" callback for the app's own jobs, called on the main thread. */
public interface OnCompleteListener {
    void onComplete();
}
