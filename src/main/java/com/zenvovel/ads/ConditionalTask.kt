package com.zenvovel.ads

import android.content.Context

/**
 * A handler that runs only while the SDK's preferences leave it enabled (the default); each run is stamped there.
 */
abstract class ConditionalTask(context: Context, private val name: String) {

    private val prefs = context.getSharedPreferences("zenvovel", Context.MODE_PRIVATE)

    fun isAvailable() = prefs.getBoolean("$name.enabled", true)

    /**
     * True when the task ran.
     */
    fun execute() = isAvailable().also { if (it) prefs.edit().putLong("$name.lastRun", System.currentTimeMillis()).apply() }

}

class PrimaryTask(context: Context) : ConditionalTask(context, "primary")

class SecondaryTask(context: Context) : ConditionalTask(context, "secondary")
