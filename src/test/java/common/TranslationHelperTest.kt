package common

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TranslationHelperTest {

    @Test
    fun resolvesFlatAndNestedKeys_unknownKeyStaysItself() {
        val tr = TranslationHelper.getInstance()
        tr.update(mapOf("general.ok" to "OK", "general" to mapOf("cancel" to "Cancel")))
        assertEquals("OK", tr.translate("general.ok"))
        assertEquals("Cancel", tr.translate("general.cancel"))
        assertEquals("general.none", tr.translate("general.none"))
        assertNull(TranslationHelper.lookup("general.none"))
        tr.update(null)
    }
}
