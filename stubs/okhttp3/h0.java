// Stand-in for okhttp's obfuscated OkHttpClient.Builder name (not served under it): f is retryOnConnectionFailure,
// x the call timeout in ms; i0 applies them to a served okhttp builder.
package okhttp3;

public final class h0 {
    public boolean f = true;
    public int x;
    final OkHttpClient.Builder a;

    public h0() {
        a = new OkHttpClient.Builder();
    }

    h0(OkHttpClient client) {
        a = client.newBuilder();
        f = client.retryOnConnectionFailure();
        x = client.callTimeoutMillis();
    }
}
