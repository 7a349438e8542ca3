// Stand-in for okhttp's obfuscated MediaType name (not served under it): wraps the served okhttp MediaType.
package okhttp3;

import java.util.regex.Pattern;

public final class d0 {
    public static final Pattern d_3 = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");
    final MediaType a;

    public d0(String mediaType) {
        a = MediaType.get(mediaType);
    }
}
