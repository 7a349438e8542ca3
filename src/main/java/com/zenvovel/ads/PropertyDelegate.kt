package com.zenvovel.ads

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Keeps a property's value in its stored form T: reads convert it to U through getter, writes convert back through
 * setter. Reading before the first write throws, as for a lateinit property.
 */
class PropertyDelegate<T, U>(private val getter: (T) -> U, private val setter: (U) -> T) : ReadWriteProperty<Any?, U> {

    private var stored: Any? = Unset

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): U =
        if (stored === Unset) throw UninitializedPropertyAccessException("${property.name} has not been set") else getter(stored as T)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: U) {
        stored = setter(value)
    }

    private object Unset

}
