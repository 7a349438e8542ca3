// Stand-in for commons-io's IOSupplier: the served jar lacks the obfuscated members its neighbours here need,
// so commons-io stays off the class path and this package is written from its callers.
package org.apache.commons.io.function;

import java.io.IOException;

public interface IOSupplier<T> {
    T get() throws IOException;
}
