package com.google.android.datatransport.runtime.firebase.transport;

import android.support.v4.media.i;

/**
 * Merged holder of the ironSource adapter: the line item's ironSource data, c the app key and d
 * the instance id.
 */
public final class a {
    public final Object c;
    public final Object d;

    public a(Object appKey, Object instanceId) {
        this.c = appKey;
        this.d = instanceId;
    }

    public static a b(i adProperties) {
        return new a(adProperties.h("appKey"), adProperties.h("instanceId"));
    }
}
