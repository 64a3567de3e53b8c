/*
 * Renders templates through TemplateRenderer with a RenderValues built from a caller map, checking
 * that plain keys, device values and function sections resolve before any event is open. Function
 * sections work through slot objects that are read by reflection off a fresh RenderValues and
 * placed under the rendered names.
 */
package com.prirero.android.utils

import common.TemplateRenderer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RenderValuesTest {

    @Test
    fun rendersCallerValuesAndDeviceValuesBeforeAnEventIsOpen() {
        // deviceorientation is not in the caller's map, so RenderValues supplies it next to the
        // caller's name.
        val out = TemplateRenderer.render("{{name}} {{deviceorientation}}", RenderValues(mapOf("name" to "Ann")))
        assertEquals("Ann portrait", out)
    }

    @Test
    fun templateFunctionsRenderThroughTheirEntries() {
        // the names RenderValues.populate() puts, behind the hidden URL helpers, each with its slot
        val values = RenderValues(mapOf("lang" to "en", "person" to mapOf("name" to "Ann"),
            "equals_to" to slot("ratingSlot"), "greater_than" to slot("descriptionSlot"), "notempty" to slot("jsonSlot"),
            "urlescape" to slot("weekSlot"), "removelastcharacter" to slot("removeLastCharacterSlot"),
            "jsonboolean" to slot("binderSlot"), "tojson" to slot("contextSlot")))
        val out = TemplateRenderer.render("{{#equals_to}}{{lang}}|EN -> hi|bye{{/equals_to}} " +
            "{{#greater_than}}9|10 -> big|small{{/greater_than}} {{#notempty}}{{lang}} -> has|none{{/notempty}} " +
            "{{#urlescape}}a+b@c{{/urlescape}} {{#removelastcharacter}}a,b,{{/removelastcharacter}} " +
            "{{#jsonboolean}}1{{/jsonboolean}} {{#tojson}}person{{/tojson}}", values)
        // equals_to compares lang "en" with EN and picks hi, so the comparison ignores case; 9|10
        // under greater_than picks small, and removelastcharacter drops only the trailing comma.
        assertEquals("hi small has a%2Bb%40c a,b true {\"name\":\"Ann\"}", out)
    }
}

/** A template-function slot of a RenderValues made before any event is open. */
internal fun slot(name: String): Any =
    RenderValues::class.java.getDeclaredField(name).apply { isAccessible = true }.get(RenderValues())!!
