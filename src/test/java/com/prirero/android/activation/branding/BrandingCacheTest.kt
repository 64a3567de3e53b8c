package com.prirero.android.activation.branding

import android.content.Context
import android.os.Looper
import common.BrandingFetcher
import o.BrandingCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.ActivationServer

/** Branding: the brand's document is fetched from the server stand-in, merged over the bundled default and kept for a week. */
@RunWith(RobolectricTestRunner::class)
class BrandingCacheTest {

    @Test
    fun fetchedBrandingIsMergedOverTheDefaultAndStored() {
        ActivationServer.use()
        val context = RuntimeEnvironment.getApplication()
        val prefs = context.getSharedPreferences("branding_cache_test", Context.MODE_PRIVATE)
        BrandingCache.prefs = prefs
        BrandingCache.trace = BrandingFetcher("prirero")
        BrandingCache.command.set(BrandingCache.readDefaultBranding(context.resources) + ("theme" to mapOf("kept" to true)))

        BrandingCache.loadBranding()
        val end = System.currentTimeMillis() + 5000
        while (!prefs.contains("tr.tree.branding") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        @Suppress("UNCHECKED_CAST")
        val i18n = BrandingCache.currentBranding["i18n"] as Map<String, Map<String, String>>
        assertEquals("Welcome to PrireRo events", i18n["en"]?.get("activation.welcome_screen.welcome_title"))
        assertEquals(true, (BrandingCache.currentBranding["theme"] as Map<*, *>)["kept"])
        assertTrue(prefs.getLong("tr.tree.branding.refresh", 0L) > System.currentTimeMillis() + 6 * 86_400_000L)
    }
}
