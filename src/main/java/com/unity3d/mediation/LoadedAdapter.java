package com.unity3d.mediation;

/** A network adapter the SDK keeps, e.g. for header-bidding tokens. */
public interface LoadedAdapter {
}
