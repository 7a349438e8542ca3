// Stand-in for datatransport's store function (R8 `h`): telemetry, and the code calls its R8 names.
package com.google.android.datatransport.runtime.scheduling.persistence;

/** Work run on the store's database inside a transaction. */
public interface h<T, U> {
    U apply(T input);
}
