// Stand-in for okhttp's obfuscated Call name (not served under it): e() executes, d() enqueues the served okhttp Call.
package okhttp3;

import java.io.IOException;

public final class k {
    final Call a;

    k(Call call) {
        a = call;
    }

    public r0 e() throws IOException {
        return new r0(a.execute());
    }

    public void d(l callback) {
        a.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(k.this, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                callback.onResponse(k.this, new r0(response));
            }
        });
    }
}
