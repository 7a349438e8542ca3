package com.unity3d.mediation.s2s;

import com.unity3d.mediation.s2s.v1.proto.S2SEvent;
import java.util.concurrent.Callable;
import okhttp3.Response;

/** One S2S request: posts the event to the url through the handler's HTTP client. */
public final class S2SEventRequest implements Callable<Response> {
    public final S2SRequestHandler handler;
    public final S2SEvent event;
    public final String url;

    public S2SEventRequest(S2SRequestHandler handler, S2SEvent event, String url) {
        this.handler = handler;
        this.event = event;
        this.url = url;
    }

    @Override
    public Response call() {
        return handler.httpClient.postDiagnostics(event.toByteArray(), url);
    }
}
