// Stand-in for WorkManager's androidx.work.NetworkType (work-runtime), kept off the class path with the rest of
// androidx.work (see Constraints.java): the network a job needs, NOT_REQUIRED by default.
package androidx.work;

public enum NetworkType {
    NOT_REQUIRED,
    CONNECTED
}
