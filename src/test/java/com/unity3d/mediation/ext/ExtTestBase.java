package com.unity3d.mediation.ext;

import com.unity3d.mediation.core.MediationTestBase;
import com.unity3d.mediation.tracking.v2.proto.DiagnosticsEvent;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Before;

/** The SDK initialized against the backend stand-in in a resumed activity; later callbacks land in events. */
public abstract class ExtTestBase extends MediationTestBase {
    @Before
    public void initializeFirst() throws Exception {
        initialize();
        events.clear();
    }

    List<DiagnosticsEvent> diagnostics(String type) {
        return backend.recorded("/api/v2/diagnostic").stream().map(m -> (DiagnosticsEvent) m)
                .filter(e -> e.getEventType().name().equals("EVENT_TYPE_" + type)).collect(Collectors.toList());
    }
}
