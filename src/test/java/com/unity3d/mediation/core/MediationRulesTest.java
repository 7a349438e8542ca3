/*
 * Checks three rules of the core without starting a backend: AdStateMachine refuses loads and
 * shows outside their allowed states, LoadAttemptLimiter caps loads per ad unit within a time
 * window, and WaterfallBuilder turns a configuration response into ordered line items. Each test
 * builds its object directly, drives it step by step and asserts the state or output after each
 * step. The limiter test advances Robolectric's ShadowSystemClock to leave the window.
 */
package com.unity3d.mediation.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.unity3d.mediation.AdState;
import com.unity3d.mediation.LoadAttemptLimiter;
import com.unity3d.mediation.TooManyLoadRequestsException;
import com.unity3d.mediation.WaterfallBuilder;
import com.unity3d.mediation.ad.AdStateException;
import com.unity3d.mediation.ad.AdStateMachine;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.waterfallservice.Waterfall;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/** The rules that loading and showing rest on. */
@RunWith(RobolectricTestRunner.class)
public class MediationRulesTest {

    @Test
    public void stateMachineLoadsOnlyFromUnloadedAndShowsOnlyWhenLoaded() throws Exception {
        // Traced path: UNLOADED refuses show; startLoading gives LOADING, which refuses both load
        // and show; LOADED refuses a second load but allows show; SHOWING refuses load again.
        AdStateMachine machine = new AdStateMachine("unit");
        assertRefused(machine, false, AdState.UNLOADED);
        machine.startLoading();
        assertRefused(machine, true, AdState.LOADING);
        assertRefused(machine, false, AdState.LOADING);
        machine.setState(AdState.LOADED);
        assertRefused(machine, true, AdState.LOADED);
        machine.startShowing();
        assertEquals(AdState.SHOWING, machine.getState());
        assertRefused(machine, true, AdState.SHOWING);
    }

    /**
     * Passes only if the call throws AdStateException carrying the current state and leaves the
     * machine in that state. A call that succeeds reaches fail, whose AssertionError is not caught
     * here. `load` picks startLoading over startShowing.
     */
    private static void assertRefused(AdStateMachine machine, boolean load, AdState state) {
        try {
            if (load) {
                machine.startLoading();
            } else {
                machine.startShowing();
            }
            fail("allowed from " + state);
        } catch (AdStateException e) {
            assertEquals(state, e.state);
            assertEquals(state, machine.getState());
        }
    }

    @Test
    public void limiterAllowsMaxAttemptsPerUnitWithinItsWindow() throws Exception {
        LoadAttemptLimiter limiter = new LoadAttemptLimiter();
        // With 2 attempts per 1000 ms, "a" is allowed twice, "b" keeps its own count, and a third
        // "a" throws.
        limiter.maxAttempts.set(2);
        limiter.windowMs.set(1000L);
        limiter.recordLoadRequest("a");
        limiter.recordLoadRequest("a");
        limiter.recordLoadRequest("b");
        try {
            limiter.recordLoadRequest("a");
            fail("third load within the window");
        } catch (TooManyLoadRequestsException expected) {
        }
        // 1001 ms is just past the 1000 ms window, so the next "a" is accepted again.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1001));
        limiter.recordLoadRequest("a");
        // 4 equals every recordLoadRequest call for "a", including the refused one, so the count
        // is neither skipped on refusal nor reset by the window.
        assertEquals(Integer.valueOf(4), limiter.requestCounts.get("a"));
    }

    @Test
    public void waterfallKeepsConfigurationOrderAndDefaultsTheTimeout() {
        // Three line items in order: a zero timeout, an explicit 500, and an unspecified network,
        // so one build covers the default, the kept value and the fallback.
        Sdk.ConfigurationResponse.Waterfall.Builder waterfall = Sdk.ConfigurationResponse.Waterfall.newBuilder().setWaterfallId("w");
        waterfall.addLineItems(lineItem("1", Enums.AdNetworkName.IRONSOURCE, 0));
        waterfall.addLineItems(lineItem("2", Enums.AdNetworkName.FACEBOOK, 500));
        waterfall.addLineItems(lineItem("3", Enums.AdNetworkName.AD_NETWORK_NAME_UNSPECIFIED, 0));
        Waterfall built = new WaterfallBuilder(Sdk.ConfigurationResponse.newBuilder()
                .setAdUnit(Sdk.ConfigurationResponse.AdUnit.newBuilder().setWaterfall(waterfall)).build()).buildWaterfall();
        assertEquals("w", built.id);
        assertEquals("1", built.lineItems.get(0).id);
        assertEquals(AdNetwork.IRONSOURCE, built.lineItems.get(0).adNetwork);
        // A zero load timeout in the configuration becomes 30000 ms, while the 500 at index 1 is
        // kept as given.
        assertEquals(30000L, built.lineItems.get(0).timeoutMillis);
        assertEquals(500L, built.lineItems.get(1).timeoutMillis);
        // AD_NETWORK_NAME_UNSPECIFIED maps to AdNetwork.UNKNOWN instead of failing the build.
        assertEquals(AdNetwork.UNKNOWN, built.lineItems.get(2).adNetwork);
        // Item parameters pass through as a string map; every item here carries placementId "p".
        assertEquals("p", built.lineItems.get(1).parameters.get("placementId"));
    }

    /**
     * Builds one configured line item; every call adds the same placementId parameter.
     */
    private static Sdk.ConfigurationResponse.LineItem lineItem(String id, Enums.AdNetworkName network, long timeout) {
        return Sdk.ConfigurationResponse.LineItem.newBuilder().setLineItemId(id).setAdNetwork(network)
                .setLoadTimeoutInMilliseconds(timeout).putItemParameters("placementId", "p").build();
    }
}
