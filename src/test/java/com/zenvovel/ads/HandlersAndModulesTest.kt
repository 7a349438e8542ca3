/*
 * These Robolectric tests drive the handler chain and module creation through the app's own
 * "zenvovel" preferences. The first test runs every handler and then switches handlers off one at
 * a time to watch which one findAvailable returns. The second test checks that createModule builds
 * a class whose constructor fits, and that for any other class it gives null and logs the failure.
 */
package com.zenvovel.ads

import android.content.Context
import android.os.Bundle
import com.zenvovel.ads.events.modules.EventModule
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class HandlersAndModulesTest {

    /**
     * ClickModule is here only so that createModule has a subclass whose constructor takes the
     * (Context, AdResponse, Bundle?) arguments it passes.
     */
    class ClickModule(context: Context, adResponse: AdResponse, bundle: Bundle?) : EventModule(context, adResponse, bundle)

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    private val prefs = context.getSharedPreferences("zenvovel", 0)

    @Test
    fun runsEveryHandlerAndFindsTheFirstAvailable() {
        HandlerChain.runAll(context)
        assertTrue(prefs.contains("primary.lastRun") && prefs.contains("secondary.lastRun"))
        assertTrue(HandlerChain.findAvailable(context) is PrimaryTask)
        prefs.edit().putBoolean("primary.enabled", false).commit()
        assertTrue(HandlerChain.findAvailable(context) is SecondaryTask)
        prefs.edit().putBoolean("secondary.enabled", false).commit()
        /**
         * Once both handlers are disabled, the lookup throws NoSuchElementException instead of
         * returning null.
         */
        assertThrows(NoSuchElementException::class.java) { HandlerChain.findAvailable(context) }
    }

    @Test
    fun createsAModuleThroughItsConstructorOrLogsAndGivesNull() {
        val ad = AdResponse(AdFormat.HTML)
        assertTrue(ClickModule::class.createModule(context, ad, null) is ClickModule)
        assertNull(String::class.createModule(context, ad, Bundle()))
        // single() also requires that exactly one entry was logged under the tag.
        assertNotNull(ShadowLog.getLogsForTag("Zenvovel").single().throwable as? NoSuchMethodException)
    }

}
