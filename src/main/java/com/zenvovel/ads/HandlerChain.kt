/*
 * Builds the tasks anew on each call; runAll executes each one in order, and findAvailable returns
 * the first available one.
 */
package com.zenvovel.ads

import android.content.Context

internal object HandlerChain {

    private fun createHandlers(context: Context) = sequenceOf<ConditionalTask>(
        PrimaryTask(context),
        SecondaryTask(context)
    )

    fun runAll(context: Context) {
        createHandlers(context).forEach { it.execute() }
    }

    /**
     * Throws NoSuchElementException when no task is available.
     */
    fun findAvailable(context: Context): ConditionalTask = createHandlers(context).first { it.isAvailable() }

}
