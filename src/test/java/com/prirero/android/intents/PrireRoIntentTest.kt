package com.prirero.android.intents

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PrireRoIntentTest {

    private fun link(s: String) = Intent(Intent.ACTION_VIEW, Uri.parse(s))

    /** The activation link's whole query is its code, upper-cased (the main activity syncs it; no other test reads this link). */
    @Test
    fun activationLinkTakesItsWholeQueryUpperCased() {
        val act = ActivationIntent(link("prirero://act?ab12cd"))
        assertEquals(PrireRoIntent.PrireRoIntentType.ACTIVATION, act.type)
        assertEquals("AB12CD", act.activationCode)
    }

    @Test
    fun foreignSchemeIsNoDeepLink() {
        val intent = PrireRoIntent(link("https://example.com/act?X"))
        assertFalse(intent.prireRoScheme)
        assertNull(intent.type)
        // no link at all
        assertNull(PrireRoIntent(Intent()).type)
    }
}
