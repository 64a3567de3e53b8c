/*
 * Checks Version.parse: comparison signs such as >= and = are dropped, parts compare as numbers,
 * and input without three numeric parts equals 0.0.0.
 */
package app

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VersionTest {

    @Test
    fun comparesNumerically_ignoringComparisonSigns() {
        // As numbers 10 > 9 in the second part, though as text "10" sorts before "9".
        assertTrue(Version.parse(">=2.10.0") > Version.parse("2.9.9"))
        assertEquals(Version.parse("1.2.3"), Version.parse("=1.2.3"))
    }

    @Test
    fun malformedVersionParsesAsZero() {
        assertEquals(Version.parse("0.0.0"), Version.parse("2.18"))
        assertEquals(Version.parse("0.0.0"), Version.parse("a.b.c"))
    }
}
