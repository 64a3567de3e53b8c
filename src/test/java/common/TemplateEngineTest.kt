package common

import com.prirero.android.utils.TrimLast
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TemplateEngineTest {

    @Test
    fun rendersVariablesSectionsAndTemplateFunctions() {
        val values = mapOf(
            "name" to "<Ann & Bo>",
            "prirero" to mapOf("trimlast" to TrimLast()),
            "items" to listOf(mapOf("id" to 1), mapOf("id" to 2)),
            "none" to emptyList<Any>(),
        )
        val out = TemplateEngine.compile(
            "{{name}}|{{{name}}}|{{#prirero.trimlast}}{{#items}}{{id}},{{/items}}{{/prirero.trimlast}}|{{^none}}empty{{/none}}{{! note}}"
        ).execute(values)
        assertEquals("&lt;Ann &amp; Bo&gt;|<Ann & Bo>|1,2|empty", out)
    }
}
