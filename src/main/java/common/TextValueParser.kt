package common

/** Reads a rendered template's text as the value it spells: a number, true or false; any other text stays text. */
object TextValueParser {

    @JvmStatic
    fun parse(text: String): Any {
        val value = text.trim()
        return value.toIntOrNull() ?: value.toLongOrNull() ?: value.toDoubleOrNull() ?: value.toBooleanStrictOrNull() ?: text
    }
}
