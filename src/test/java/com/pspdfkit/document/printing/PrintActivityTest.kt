package com.pspdfkit.document.printing

import o.DefaultConfigSource
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/** Printing: the print screen made for a document stops at its hidden-string step before its integrity check (PrintActivity.java:98: no cipher here). */
@RunWith(RobolectricTestRunner::class)
class PrintActivityTest {
    @Test
    fun printScreenStopsAtItsIntegrityCheck() {
        val document = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DefaultConfigSource::class.java)) { _, _, _ -> null } as DefaultConfigSource
        val intent = PrintActivity.createIntent(RuntimeEnvironment.getApplication(), document, null, null)
        assertThrows(UnsupportedOperationException::class.java) {
            Robolectric.buildActivity(PrintActivity::class.java, intent).create()
        }
    }
}
