// Stand-in for okhttp's obfuscated Response name (not served under it): f is the code, d_3 the message, g() isSuccessful.
package okhttp3;

public final class r0 {
    public final int f;
    public final String d_3;
    final Response a;

    r0(Response response) {
        a = response;
        f = response.code();
        d_3 = response.message();
    }

    public boolean g() {
        return a.isSuccessful();
    }

    public void close() {
        a.close();
    }
}
