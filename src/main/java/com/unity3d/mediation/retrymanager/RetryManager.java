package com.unity3d.mediation.retrymanager;

import com.unity3d.mediation.tracking.TrackingCallback;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import okhttp3.Response;

/**
 * Runs a request on its own thread, retrying a failure up to maxRetries more times (SdkObjectGraph.applyConfiguration sets it
 * from the configuration), then tells the callback of the last outcome.
 */
public class RetryManager implements RetryPolicy {
    public volatile int maxRetries = 3;
    public final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "unity-mediation-retry");
        thread.setDaemon(true);
        return thread;
    });

    /** delayTenths: the pause before each retry, in tenths of a second. */
    public void sendWithRetries(Callable<Response> request, String actionName, TrackingCallback callback, int delayTenths) {
        executor.execute(() -> {
            Exception failure = null;
            for (int attempt = 0; attempt <= maxRetries; attempt++) {
                try {
                    Response response = request.call();
                    if (response != null && response.isSuccessful()) {
                        callback.onResponse(response);
                        return;
                    }
                    failure = new java.io.IOException(actionName + " failed: " + (response == null ? "no response" : response.code() + " " + response.message()));
                    if (response != null) {
                        response.close();
                    }
                    Thread.sleep(delayTenths * 100L);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    failure = e;
                    break;
                } catch (Exception e) {
                    failure = e;
                }
            }
            callback.onFailure(failure);
        });
    }
}
