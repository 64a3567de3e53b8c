/*
 * Checks that turning a parsed link into a function picks the function by scheme and action: a
 * known prirero action gives its own function, an https link gives the system function, and an
 * unknown action gives the empty function.
 */
package common

import com.prirero.android.functions.EmptyFunction
import com.prirero.android.functions.ShowLoadingIndicatorFunction
import com.prirero.android.functions.SystemFunction
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrireRoUriTest {

    @Test
    fun schemeAndActionPickTheFunction() {
        assertTrue(PrireRoUri.parse("prirero://showloadingindicator?{}").toPrireRoFunction() is ShowLoadingIndicatorFunction)
        assertTrue(PrireRoUri.parse("https://example.org/page").toPrireRoFunction() is SystemFunction)
        assertTrue(PrireRoUri.parse("prirero://nosuchfunction").toPrireRoFunction() is EmptyFunction)
        // A null link still parses without throwing, and it falls back to the empty function too.
        assertTrue(PrireRoUri.parse(null).toPrireRoFunction() is EmptyFunction)
    }
}
