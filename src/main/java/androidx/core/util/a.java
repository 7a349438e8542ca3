package androidx.core.util;

/** The predicate that {@link Predicate#and} (kind 1) and {@link Predicate#or} (kind 0) return. */
public final class a implements Predicate {
    public final int a;
    public final Predicate b;
    public final Predicate c;

    public a(Predicate predicate, Predicate predicate2, int kind) {
        this.a = kind;
        this.b = predicate;
        this.c = predicate2;
    }

    @Override
    public final boolean test(Object obj) {
        if (a == 1) {
            return Predicate.b(b, c, obj);
        }
        return Predicate.d(b, c, obj);
    }
}
