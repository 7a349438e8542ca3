// Stand-in for Unity Ads' MetaData (an ad SDK, not served): the entries the Unity adapter sets
// (consent answers), kept on commit() in the app's preferences beside MediationMetaData's.
package com.unity3d.ads.metadata;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.LinkedHashMap;
import java.util.Map;

public class MetaData {
    private final Context context;
    private final Map<String, Object> values = new LinkedHashMap<>();

    public MetaData(Context context) {
        this.context = context;
    }

    public boolean set(String key, Object value) {
        values.put(key, value);
        return true;
    }

    public void commit() {
        SharedPreferences.Editor editor = context.getSharedPreferences("unityads-metadata", Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, Object> e : values.entrySet()) editor.putString(e.getKey(), String.valueOf(e.getValue()));
        editor.apply();
    }
}
