// Stand-in for Audience Network's Ad type (an ad SDK, not served): the listeners get the ad as this type.
package com.facebook.ads;

public interface Ad {
}
