package androidx.exifinterface.media;

import java.util.HashMap;

/** Merged map helpers of the mediation SDK's diagnostics. */
public final class a {
    private a() {
    }

    public static HashMap n(String key, String value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    /** Puts value1 under key1 and value2 under key2. */
    public static void r(int value1, HashMap map, String key1, int value2, String key2) {
        map.put(key1, value1);
        map.put(key2, value2);
    }
}
