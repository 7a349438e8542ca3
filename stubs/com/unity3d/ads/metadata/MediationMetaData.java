// Stand-in for Unity Ads' MediationMetaData (an ad SDK, not served): the "mediation." entries, kept on commit()
// in the app's preferences.
package com.unity3d.ads.metadata;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.LinkedHashMap;
import java.util.Map;

public class MediationMetaData {
    private final Context context;
    private final Map<String, Object> values = new LinkedHashMap<>();

    public MediationMetaData(Context context) {
        this.context = context;
    }

    public void setName(String name) {
        set("name", name);
    }

    public boolean set(String key, Object value) {
        values.put("mediation." + key, value);
        return true;
    }

    public void commit() {
        SharedPreferences.Editor editor = context.getSharedPreferences("unityads-metadata", Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, Object> e : values.entrySet()) editor.putString(e.getKey(), String.valueOf(e.getValue()));
        editor.apply();
    }
}
