/*
 * Builds a PropertyDelegate from a getter and setter function pair.
 */
package com.zenvovel.ads

fun <T, U> create(getter: (T) -> U, setter: (U) -> T) = PropertyDelegate<T, U>(getter, setter)
