/*
 * This test runs several e instances built with different arguments and checks the strings their
 * targets record. A query callback and two listeners write into one list, so the asserted order is
 * the order of the run() calls. The last case passes a direct executor and a TaskCompletionSource,
 * then idles the main looper before reading the task's result.
 */
package merged;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.room.QueryInterceptorDatabase;
import androidx.room.e;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.unity3d.mediation.IInitializationListener;
import com.unity3d.mediation.ad.AdLoadListener;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.SdkInitializationError;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeferredCallsTest {
    @Test
    public void eachKindReachesItsTarget() {
        List<String> calls = new ArrayList<>();
        // Only the failure callbacks record anything, as "error message", so success calls would
        // not show in the list.
        AdLoadListener load = new AdLoadListener() {
            @Override public void onLoaded() { }
            @Override public void onLoadFailed(LoadError error, String message) { calls.add(error + " " + message); }
        };
        IInitializationListener init = new IInitializationListener() {
            @Override public void onInitializationComplete() { }
            @Override public void onInitializationFailed(SdkInitializationError error, String message) { calls.add(error + " " + message); }
        };
        // QueryInterceptorDatabase is built with a direct executor and a callback that records the
        // SQL with its arguments. The Object[]{7} is expected to appear as the list text "[7]".
        new e(0, new QueryInterceptorDatabase(null, Runnable::run, (sql, args) -> calls.add(sql + " " + args)), "DELETE FROM t WHERE id = ?", new Object[]{7}).run();
        new e(16, load, LoadError.NETWORK_ERROR, new IOException("offline")).run();
        new e(load, LoadError.NO_FILL).run();
        new e(18, init, "bad config", new IllegalStateException()).run();
        // The NO_FILL case passes no message, yet its entry is expected to read "No line item
        // filled!". The init failure is expected as UNKNOWN followed by the message.
        assertEquals(List.of("DELETE FROM t WHERE id = ? [7]", "NETWORK_ERROR offline", "NO_FILL No line item filled!",
                "UNKNOWN bad config"), calls);

        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        // The casts pick the constructor overload, and Runnable::run makes the executor run the
        // callable on this thread.
        new e(9, (Callable<Object>) () -> Tasks.forResult("done"), (Executor) Runnable::run, source).run();
        // Idling the main looper runs anything posted to it before the task's result is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("done", source.getTask().getResult());
    }
}
