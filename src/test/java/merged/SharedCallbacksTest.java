/*
 * These tests cover the helpers in com.facebook.ads.a and a SideSheetBehavior width. A local
 * HttpServer records the Content-Type and body of each POST, and a callback passes results through
 * a blocking queue from whatever thread reports them. The logging test attaches a handler to the
 * "com.unity3d.mediation.logger" logger and checks the level of each record. The last test sets
 * three fields directly and checks the width result.
 */
package merged;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.facebook.ads.a;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.sun.net.httpserver.HttpServer;
import com.unity3d.mediation.tracking.TrackingCallback;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.*;
import java.util.logging.*;

import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharedCallbacksTest {
    @Test
    public void eventsAndDiagnosticsArePostedToTheServer() throws Exception {
        // CopyOnWriteArrayList is used because the server's handler thread adds entries while the
        // test thread reads them.
        List<String> seen = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seen.add(exchange.getRequestHeaders().getFirst("Content-Type") + " " + new String(exchange.getRequestBody().readAllBytes()));
            // A length of -1 sends the 204 with no body.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v1/events";
        BlockingQueue<Object> results = new LinkedBlockingQueue<>();
        TrackingCallback callback = new TrackingCallback() {
            // The response is closed after its code is read, so its connection is released.
            @Override public void onResponse(Response response) { results.add(response.code()); response.close(); }
            @Override public void onFailure(Exception exception) { results.add(exception); }
        };
        a client = new a(25);
        client.postEvent("event".getBytes(), url, callback);
        // The timeout lets an asynchronous postEvent finish before the check, without waiting
        // forever.
        assertEquals(204, results.poll(10, TimeUnit.SECONDS));
        // postDiagnostics returns the Response directly, so its code can be read without a
        // callback.
        assertEquals(204, client.postDiagnostics("diag".getBytes(), url).code());
        // Both kinds of request are expected to be sent as "application/protobuf; charset=utf-8"
        // with the raw bytes as the body.
        assertEquals(List.of("application/protobuf; charset=utf-8 event", "application/protobuf; charset=utf-8 diag"), seen);
        server.stop(0);
        // With the server stopped, the connection fails and onFailure is expected to receive an
        // IOException.
        client.postEvent("event".getBytes(), url, callback);
        assertTrue(results.poll(10, TimeUnit.SECONDS) instanceof IOException);
        client.postEvent("event".getBytes(), "", callback);
        client.postEvent("event".getBytes(), "no url", callback);
        // poll() here has no timeout, so both IllegalArgumentExceptions must already be in the
        // queue when the postEvent calls return.
        assertTrue(results.poll() instanceof IllegalArgumentException && results.poll() instanceof IllegalArgumentException);
        // An empty URL makes postDiagnostics give null instead of throwing.
        assertNull(client.postDiagnostics("diag".getBytes(), ""));
    }

    @Test
    public void logHelpersWriteToTheMediationLogger() {
        List<LogRecord> records = new CopyOnWriteArrayList<>();
        Logger logger = Logger.getLogger("com.unity3d.mediation.logger");
        // Level.ALL lets the FINE record through the logger's own level check.
        logger.setLevel(Level.ALL);
        logger.addHandler(new Handler() {
            @Override public void publish(LogRecord record) { records.add(record); }
            @Override public void flush() { }
            @Override public void close() { }
        });
        a.f("fine");
        a.i("info");
        a.m("warning");
        a.j("failed: ", new IllegalStateException("boom"));
        // A null prefix and a null throwable still give a SEVERE record, whose message is "".
        a.j(null, null);
        // c() must return the same instance on every call.
        assertSame(a.c(), a.c());
        assertEquals(List.of(Level.FINE, Level.INFO, Level.WARNING, Level.SEVERE, Level.SEVERE),
                records.stream().map(LogRecord::getLevel).toList());
        // The message is the prefix followed by the exception's text and its stack trace, whose
        // first frame is in the test's merged package.
        assertTrue(records.get(3).getMessage().startsWith("failed: java.lang.IllegalStateException: boom\n\tat merged."));
        assertEquals("", records.get(4).getMessage());
    }

    @Test
    public void sideSheetWidthIsNeverNegative() {
        SideSheetBehavior<?> behavior = new SideSheetBehavior<>();
        // With m=300, l=80 and n=20, the expected width is 200, which equals 300 - 80 - 20.
        // Setting n to 230 makes that difference -10, and the test expects 0.
        behavior.m = 300; behavior.l = 80; behavior.n = 20;
        assertEquals(200, new a(behavior, 0).getAvailableWidth());
        behavior.n = 230;
        assertEquals(0, new a(behavior, 0).getAvailableWidth());
    }
}
