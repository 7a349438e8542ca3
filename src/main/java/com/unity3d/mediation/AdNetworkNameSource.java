package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;

/** An adapter that names its network as the configuration service does. */
public interface AdNetworkNameSource extends LoadedAdapter {
    Enums.AdNetworkName getAdNetworkName();
}
