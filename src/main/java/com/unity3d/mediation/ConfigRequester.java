package com.unity3d.mediation;

/** Collects what a configuration request carries besides the ad unit (header-bidding tokens). */
public interface ConfigRequester {
}
