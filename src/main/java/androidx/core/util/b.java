package androidx.core.util;

/** The predicate that {@link Predicate#isEqual} (kind 0) and {@link Predicate#negate} (kind 1) return. */
public final class b implements Predicate {
    public final int a;
    public final Object b;

    public b(Object obj, int kind) {
        this.a = kind;
        this.b = obj;
    }

    @Override
    public final boolean test(Object obj) {
        if (a == 0) {
            return Predicate.c(b, obj);
        }
        return Predicate.a((Predicate) b, obj);
    }
}
