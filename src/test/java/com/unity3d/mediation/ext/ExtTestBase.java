package com.unity3d.mediation.ext;

import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.os.Looper;
import com.unity3d.mediation.*;
import com.unity3d.mediation.backend.MediationBackend;
import com.unity3d.mediation.errors.SdkInitializationError;
import com.unity3d.mediation.tracking.v2.proto.DiagnosticsEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import org.junit.*;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The SDK initialized against the backend stand-in in a resumed activity; callbacks land in events. */
public abstract class ExtTestBase {
    MediationBackend backend;
    ActivityController<Activity> controller;
    Activity activity;
    final List<String> events = new CopyOnWriteArrayList<>();

    @Before
    public void initialize() throws Exception {
        backend = new MediationBackend("mediation-ext-backend.properties");
        System.setProperty(MediationCore.BACKEND_SETTING, backend.url());
        MediationCore.instance = null;
        c1.t = null;
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
        MediationCore.initialize(activity, new InitConfig("game", new IInitializationListener() {
            public void onInitializationComplete() { events.add("initialized"); }
            public void onInitializationFailed(SdkInitializationError error, String message) { }
        }));
        await(() -> events.remove("initialized"));
    }

    @After
    public void stop() {
        backend.stop();
        System.clearProperty(MediationCore.BACKEND_SETTING);
    }

    /** Runs posted main-looper work until the condition holds (at most 10 s). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    List<DiagnosticsEvent> diagnostics(String type) {
        return backend.recorded("/api/v2/diagnostic").stream().map(m -> (DiagnosticsEvent) m)
                .filter(e -> e.getEventType().name().equals("EVENT_TYPE_" + type)).collect(Collectors.toList());
    }
}
