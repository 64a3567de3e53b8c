package com.prirero.android.activation.branding

import app.AppDependencies
import kotlinx.coroutines.Job
import o.BrandingCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ActivationScreens.idle
import testsupport.ActivationServer

/** Branding: the app's start fetches its brand's branding from the server stand-in and keeps it for a week. */
@RunWith(RobolectricTestRunner::class)
class BrandingCacheTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun serverBeforeAppStart() {
            ActivationServer.use()
        }
    }

    @Test
    fun appStartLoadsTheBrandsBrandingAndKeepsItAWeek() {
        idle { BrandingCache.prefs.contains("tr.tree.branding") }

        @Suppress("UNCHECKED_CAST")
        val i18n = BrandingCache.currentBranding["i18n"] as Map<String, Map<String, String>>
        assertEquals("Welcome to the example events", i18n["en"]?.get("activation.welcome_screen.welcome_title"))
        assertTrue(BrandingCache.prefs.getLong("tr.tree.branding.refresh", 0L) > System.currentTimeMillis() + 6 * 86_400_000L)
    }

    /** The branding cannot be fetched (the server unreachable): no refresh time is stored, so the next start fetches it again. */
    @Test
    fun aFailedFetchLeavesTheBrandingToFetchAgain() {
        idle { BrandingCache.prefs.contains("tr.tree.branding") } // the app start's fetch stored
        BrandingCache.prefs.edit().clear().commit()
        val server = System.getProperty("prirero.baseUrl")
        System.setProperty("prirero.baseUrl", "http://127.0.0.1:9/")
        try {
            val jobs = AppDependencies.scope.coroutineContext[Job]!!
            val before = jobs.children.toSet()
            BrandingCache.loadBranding()
            val load = (jobs.children.toSet() - before).single()
            idle { load.isCompleted }
        } finally {
            System.setProperty("prirero.baseUrl", server)
        }
        assertEquals(0L, BrandingCache.prefs.getLong("tr.tree.branding.refresh", 0L))
    }
}
