// Stand-in for the stdlib's list builder under its R8 name (kotlin-stdlib has no `b`). Java, because
// Kotlin sources may not declare kotlin.* packages; not generic, as the Kotlin callers cast to it bare.
package kotlin.collections.builders;

import java.util.ArrayList;

/** A mutable list that is filled and then handed on, e.g. a statement's bound arguments. */
public final class b extends ArrayList<Object> {
}
