package okhttp3.internal.platform;

import android.os.SystemClock;
import com.google.protobuf.Timestamp;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;

/** Merged helpers of the mediation SDK: network-name mapping, elapsed time and the proto timestamp. */
public final class l {
    private l() {
    }

    /** The adapter network of a configuration's network name; UNKNOWN for any other. */
    public static AdNetwork e(Enums.AdNetworkName name) {
        if (name == null) {
            return AdNetwork.UNKNOWN;
        }
        switch (name) {
            case ADCOLONY: return AdNetwork.ADCOLONY;
            case ADMOB: return AdNetwork.ADMOB;
            case APPLOVIN: return AdNetwork.APPLOVIN;
            case FACEBOOK: return AdNetwork.FACEBOOK;
            case IRONSOURCE: return AdNetwork.IRONSOURCE;
            case MOPUB: return AdNetwork.MOPUB;
            case UNITY: return AdNetwork.UNITY;
            case VUNGLE: return AdNetwork.VUNGLE;
            case MINTEGRAL: return AdNetwork.MINTEGRAL;
            case SNAPCHAT: return AdNetwork.SNAPCHAT;
            default: return AdNetwork.UNKNOWN;
        }
    }

    /** Milliseconds since startElapsed (an elapsedRealtime value). */
    public static long a(long startElapsed) {
        return SystemClock.elapsedRealtime() - startElapsed;
    }

    /** Now, as a proto timestamp. */
    public static Timestamp b() {
        long now = System.currentTimeMillis();
        return Timestamp.newBuilder().setSeconds(now / 1000).setNanos((int) (now % 1000) * 1000000).build();
    }
}
