/*
 * Base for tests that run the SDK against a local MediationBackend. Before each test it starts the
 * backend, gives the SDK its URL through a system property, clears the MediationCore and
 * SdkObjectGraph singletons and sets up a resumed Activity. After the test it stops the backend
 * and removes the property. Listener factories append readable strings to events, and await pumps
 * the main looper until a test's condition on those strings holds.
 */
package com.unity3d.mediation.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.unity3d.mediation.IInitializationListener;
import com.unity3d.mediation.InitConfig;
import com.unity3d.mediation.MediationCore;
import com.unity3d.mediation.ad.AdLoadListener;
import com.unity3d.mediation.backend.MediationBackend;
import com.unity3d.mediation.SdkObjectGraph;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.SdkInitializationError;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts the backend stand-in and a fresh SDK pointed at it; events land in {@link #events}. */
public abstract class MediationTestBase {
    protected MediationBackend backend;
    protected ActivityController<Activity> controller;
    protected Activity activity;
    /**
     * If a listener appends from another thread while await iterates the list,
     * CopyOnWriteArrayList avoids a ConcurrentModificationException.
     */
    protected final List<String> events = new CopyOnWriteArrayList<>();

    @Before
    public void startBackend() throws Exception {
        backend = new MediationBackend("mediation-backend.properties");
        // The property carries the backend's URL to MediationCore under BACKEND_SETTING and is set
        // before any initialize in the test.
        System.setProperty(MediationCore.BACKEND_SETTING, backend.url());
        // Nulling both singletons makes the next initialize build a fresh SDK instead of reusing
        // one left by an earlier test.
        MediationCore.instance = null;
        SdkObjectGraph.instance = null;
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
    }

    @After
    public void stopBackend() {
        backend.stop();
        // Cleared so the property never outlives this test's backend.
        System.clearProperty(MediationCore.BACKEND_SETTING);
    }

    /** Runs posted main-looper work until the condition holds (at most 10 s). */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // On timeout the loop just ends. await does not throw, so the caller's next assertion
        // reports the failure. The final idle runs main-looper work queued after the condition
        // became true.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Gives background threads time to post their results before the next idle.
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected IInitializationListener initListener(String name) {
        return new IInitializationListener() {
            @Override
            public void onInitializationComplete() {
                events.add(name + " complete");
            }

            @Override
            public void onInitializationFailed(SdkInitializationError error, String msg) {
                events.add(name + " failed " + error);
            }
        };
    }

    protected void initialize() throws InterruptedException {
        // Records "init complete" or "init failed <error>". Only the first ends the wait early, so
        // a failed initialization costs the full 10 s.
        MediationCore.initialize(activity, new InitConfig("stand-in-game", initListener("init")));
        await(() -> events.contains("init complete"));
    }

    protected AdLoadListener loadListener(String name) {
        return new AdLoadListener() {
            @Override
            public void onLoaded() {
                events.add(name + " loaded");
            }

            @Override
            public void onLoadFailed(LoadError error, String message) {
                events.add(name + " failed " + error);
            }
        };
    }
}
