// Stand-in for okhttp's obfuscated Request name (not served under it): holds a served okhttp Request.
package okhttp3;

public final class l0 {
    final Request a;

    l0(Request request) {
        a = request;
    }
}
