// Stand-in for okhttp's obfuscated RequestBody name (not served under it): wraps the served okhttp RequestBody.
package okhttp3;

public final class p0 {
    final RequestBody a;

    private p0(RequestBody body) {
        a = body;
    }

    public static p0 create(byte[] bytes, d0 type) {
        return new p0(RequestBody.create(bytes, type.a));
    }
}
