package com.unity3d.mediation.mediationadapter.ad.rewarded;

import com.unity3d.mediation.mediationadapter.ad.AdShowRequest;

/**
 * The show events of a network rewarded ad, under the names its implementer RewardedShowHandler gives them.
 */
public interface RewardedAdShowCallback extends AdShowRequest {
    /** Clicked. */
    void a();

    /** Closed after completion. */
    void b();

    /** Failed to show. */
    void c(com.unity3d.mediation.mediationadapter.errors.a error, String message);

    /** Impression. */
    void d();

    /** Shown. */
    void e();

    /** Reward earned. */
    void f(a reward);
}
