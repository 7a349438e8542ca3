// Stand-in for okhttp's obfuscated Request.Builder name (not served under it): builds on the served okhttp.
package okhttp3;

public final class k0 {
    private final Request.Builder builder = new Request.Builder();

    public k0 f(String url) {
        builder.url(url);
        return this;
    }

    public k0 d(String method, p0 body) {
        builder.method(method, body == null ? null : body.a);
        return this;
    }

    public l0 a() {
        return new l0(builder.build());
    }
}
