// Stand-in for okhttp's obfuscated OkHttpClient name (not served under it): wraps a served OkHttpClient.
package okhttp3;

import java.util.concurrent.TimeUnit;

public final class i0 {
    final OkHttpClient a;

    public i0(h0 builder) {
        a = builder.a.retryOnConnectionFailure(builder.f).callTimeout(builder.x, TimeUnit.MILLISECONDS).build();
    }

    public h0 a() {
        return new h0(a);
    }

    public k b(l0 request) {
        return new k(a.newCall(request.a));
    }
}
