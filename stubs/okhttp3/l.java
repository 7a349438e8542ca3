// Stand-in for okhttp's obfuscated Callback name (not served under it); k.d() reports through it.
package okhttp3;

import java.io.IOException;

public interface l {
    void onFailure(k call, IOException e);

    void onResponse(k call, r0 response);
}
