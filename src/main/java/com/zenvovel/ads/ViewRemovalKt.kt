/*
 * Detaches a view from a ViewGroup parent; otherwise it does nothing.
 */
package com.zenvovel.ads

import android.view.View
import android.view.ViewGroup

fun View.removeFromParent() =
    (parent as? ViewGroup)?.removeView(this@removeFromParent)
