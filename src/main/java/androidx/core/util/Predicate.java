/*
 * Defines a one-argument boolean test with default and, or and negate combinators and static
 * isEqual and not factories. The public static helpers b, c, a, e and d call the private bodies
 * that hold the test logic, because other classes cannot call private interface methods.
 */
package androidx.core.util;

import androidx.core.content.d;

import java.util.Objects;

public interface Predicate<T> {
    boolean test(T t);

    static <T> Predicate<T> isEqual(final Object obj) {
        if (obj == null) {
            return new d(11);
        }
        return new b(obj, 0);
    }

    /**
     * Equality is decided by the reference object's equals, so obj must be non-null here; isEqual
     * sends a null reference down its own branch.
     */
    private static boolean _lambda$isEqual$4(Object obj, Object obj2) {
        return obj.equals(obj2);
    }

    static <T> Predicate<T> not(Predicate<? super T> predicate) {
        Objects.requireNonNull(predicate);
        return (Predicate<T>) predicate.negate();
    }

    private static boolean _lambda$isEqual$3(Object obj) {
        return Objects.isNull(obj);
    }

    /**
     * Each static bridge passes its arguments unchanged to one private body, so the short-circuit
     * rules below hold unchanged.
     */
    static boolean b(Predicate predicate, Predicate predicate2, Object obj) {
        return predicate._lambda$and$0(predicate2, obj);
    }

    static boolean c(Object obj, Object obj2) {
        return _lambda$isEqual$4(obj, obj2);
    }

    static boolean a(Predicate predicate, Object obj) {
        return predicate._lambda$negate$1(obj);
    }

    static boolean e(Object obj) {
        return _lambda$isEqual$3(obj);
    }

    static boolean d(Predicate predicate, Predicate predicate2, Object obj) {
        return predicate._lambda$or$2(predicate2, obj);
    }

    /**
     * A null argument fails here, when the predicate is built, rather than later on the first test
     * call.
     */
    default Predicate<T> and(Predicate<? super T> predicate) {
        Objects.requireNonNull(predicate);
        return new a(this, predicate, 1);
    }

    private boolean _lambda$and$0(Predicate predicate, Object obj) {
        // The second predicate is never evaluated when this one returns false.
        return test((T) obj) && predicate.test(obj);
    }

    private boolean _lambda$negate$1(Object obj) {
        return !test((T) obj);
    }

    private boolean _lambda$or$2(Predicate predicate, Object obj) {
        // The second predicate is never evaluated when this one returns true.
        return test((T) obj) || predicate.test(obj);
    }

    default Predicate<T> negate() {
        return new b(this, 1);
    }

    default Predicate<T> or(Predicate<? super T> predicate) {
        Objects.requireNonNull(predicate);
        return new a(this, predicate, 0);
    }
}
