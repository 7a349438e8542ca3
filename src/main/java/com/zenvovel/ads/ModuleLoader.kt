/*
 * Builds an event module from a class by reflection, and logs and returns null when that fails.
 */
package com.zenvovel.ads

import android.content.Context
import android.os.Bundle

import com.zenvovel.ads.events.modules.EventModule
import kotlin.reflect.KClass

fun KClass<*>.createModule(
    context: Context,
    adResponse: AdResponse,
    bundle: Bundle?
): EventModule? = runCatching {
    // The class needs a public constructor taking exactly (Context, AdResponse, Bundle). A missing
    // constructor, a constructor that throws, or a class that is not an EventModule all end in the
    // null branch.
    java.getConstructor(
        Context::class.java,
        AdResponse::class.java,
        Bundle::class.java
    ).newInstance(context, adResponse, bundle) as EventModule
}.getOrElse {
    ZenvovelLog.e(it.message ?: "Caught an exception", it)
    null
}
