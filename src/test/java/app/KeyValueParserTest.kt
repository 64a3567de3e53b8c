package app

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class KeyValueParserTest {

    @Test
    fun keyIsTheLastWordBeforeTheColonAndTheLastPairNeedsNoSemicolon() {
        val pairs = mutableListOf<String>()
        for (pair in KeyValueParser.DefaultParser().parse("a b: c ; text; d:  e f ")) {
            pairs.add("${pair.key}=${pair.value}")
        }
        assertEquals(listOf("b=c", "d=e f"), pairs)
    }
}
