// Stand-in for okhttp's obfuscated internal Util name (not served under it): b() is checkDuration, a timeout in ms.
package okhttp3.internal;

import java.util.concurrent.TimeUnit;

public final class b {
    public static int b(long duration, TimeUnit unit) {
        if (duration < 0) throw new IllegalStateException("timeout < 0");
        long millis = unit.toMillis(duration);
        if (millis > Integer.MAX_VALUE) throw new IllegalArgumentException("timeout too large.");
        if (millis == 0 && duration > 0) throw new IllegalArgumentException("timeout too small.");
        return (int) millis;
    }
}
