/*
 * The test checks the androidx Predicate combinators: isEqual, including null, not, negate, and,
 * and or. The predicates record each call in a list, so the test can show that and/or stop once
 * the first operand settles the answer. A separate test requires null arguments to throw when the
 * combinator is built, not later when test() runs.
 */
package merged;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Predicate;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class PredicateTest {
    @Test
    public void combinatorsAnswerAndShortCircuit() {
        // Each predicate appends its name here when it is evaluated.
        List<String> calls = new ArrayList<>();
        Predicate<String> empty = s -> { calls.add("empty"); return s.isEmpty(); };
        Predicate<String> longer = s -> { calls.add("long"); return s.length() > 3; };

        assertTrue(Predicate.isEqual("x").test("x"));
        assertFalse(Predicate.isEqual("x").test("y"));
        // isEqual(null) accepts only null, as the next assertion shows.
        assertTrue(Predicate.isEqual(null).test(null));
        assertFalse(Predicate.isEqual(null).test("x"));
        assertTrue(Predicate.not(empty).test("abc"));
        assertTrue(empty.negate().negate().test(""));

        calls.clear();
        assertFalse(empty.and(longer).test("abcd"));
        assertTrue(empty.or(longer).test(""));
        // For "abcd", empty is false, so and never calls longer. For "", empty is true, so or
        // never calls longer. That leaves exactly two "empty" entries.
        assertTrue(calls.equals(List.of("empty", "empty")));
        assertTrue(empty.or(longer).test("abcd"));
        assertFalse(empty.and(longer).test(""));
    }

    @Test
    public void nullArgumentsThrowAtOnce() {
        Predicate<String> empty = String::isEmpty;
        // Each call throws right away, before any predicate is tested.
        assertThrows(NullPointerException.class, () -> Predicate.not(null));
        assertThrows(NullPointerException.class, () -> empty.and(null));
        assertThrows(NullPointerException.class, () -> empty.or(null));
    }
}
