package androidx.core.content;

import androidx.core.util.Predicate;

/** The predicate that {@link Predicate#isEqual} returns for a null target (kind 11): tests for null. */
public final class d implements Predicate {
    public d(int kind) {
    }

    @Override
    public final boolean test(Object obj) {
        return Predicate.e(obj);
    }
}
