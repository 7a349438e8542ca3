// Stand-in for Unity Ads' MediationMetaData (an ad SDK, not served): MetaData whose entries fall under "mediation.".
package com.unity3d.ads.metadata;

import android.content.Context;

public class MediationMetaData extends MetaData {
    public MediationMetaData(Context context) {
        super(context);
    }

    public void setName(String name) {
        set("name", name);
    }

    @Override
    public boolean set(String key, Object value) {
        return super.set("mediation." + key, value);
    }
}
