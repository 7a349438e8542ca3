package kotlin;

/** Merged pair of the mediation SDK's RequestCounter: b is the count, c the time it was set. */
public final class g {
    public final Object b;
    public final Object c;

    public g(Object b, Object c) {
        this.b = b;
        this.c = c;
    }
}
