package com.google.android.datatransport.runtime;

import android.content.Context;

/** Merged holder of the mediation SDK: the application context its adapters' work runs in. */
public final class l {
    public final Context context;

    public l(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }
}
