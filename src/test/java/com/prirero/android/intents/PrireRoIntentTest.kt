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

    @Test
    fun deepLinksGiveTheirTypeAndValues() {
        val act = ActivationIntent(link("prirero://act?ab12cd"))
        assertEquals(PrireRoIntent.PrireRoIntentType.ACTIVATION, act.type)
        assertEquals("AB12CD", act.activationCode)

        val invite = InvitationIntent(link("prirero://invite?invitationToken=t1&email=a%40b.c"))
        assertEquals(PrireRoIntent.PrireRoIntentType.INVITATION, invite.type)
        assertEquals("t1", invite.invitationToken)
        assertEquals("a@b.c", invite.email)

        assertEquals("r9", ResetAppLockIntent(link("prirero://resetAppLock?token=r9")).token)
        assertEquals(PrireRoIntent.PrireRoIntentType.RESET_EVENT_LOCK, PrireRoIntent(link("prirero://resetLock")).type)
        val reset = AccountLoginPasswordRecoveryIntent(link("prirero://password-reset?resetPasswordToken=p1"))
        assertEquals(PrireRoIntent.PrireRoIntentType.PASSWORD_RECOVERY, reset.type)
        assertEquals("p1", reset.passwordResetToken)
        assertEquals(PrireRoIntent.PrireRoIntentType.UNKNOW, PrireRoIntent(link("prirero://other")).type)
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
