package android.support.v4.media;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Map;

/**
 * Merged holder of the mediation SDK: what {@code c} and {@code d_3} hold depends on the kind.
 * 19: c = a main-looper Handler (TaskTimer). 20: c = the ad properties (HashMap), d_3 = the
 * privacy settings; h(key) reads a property. 21: c = the waterfall id, d_3 = its line items.
 * It also stands as the review info handed on to the app (play.core.review.ReviewInfo).
 */
public class i implements com.google.android.play.core.review.ReviewInfo {
    public final int a;
    public Object c;
    public Object d_3;

    public i(int kind) {
        this.a = kind;
        if (kind == 19) {
            this.c = new Handler(Looper.getMainLooper());
        } else if (kind == 21) {
            this.d_3 = new ArrayList<>();
        }
    }

    public i(int kind, Object c, Object d) {
        this.a = kind;
        this.c = c;
        this.d_3 = d;
    }

    /** An ad property ("adm", "appKey", "gameId"...), or null when unset. */
    public String h(String key) {
        Object value = c instanceof Map ? ((Map<?, ?>) c).get(key) : null;
        return value == null ? null : value.toString();
    }
}
