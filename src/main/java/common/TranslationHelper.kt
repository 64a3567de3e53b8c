package common

/**
 * The app's one translations service (also named Translations, Translator, Localizer, AppStrings,
 * Strings, StringResources and TranslationManager in the code). It resolves server keys such as
 * `general.ok` against the active event's i18n map; a key with no text resolves to itself.
 */
class TranslationHelper private constructor() {

    @Volatile
    private var i18n: Map<String, Any?> = emptyMap()

    /** Replaces the translations with the given i18n map (flat or nested by key parts). */
    fun update(i18n: Map<String, Any?>?) {
        this.i18n = i18n ?: emptyMap()
    }

    fun translate(key: String?): String = key?.let { find(it) } ?: key.orEmpty()

    fun read(key: String?): String = translate(key)

    fun getString(key: String?): String = translate(key)

    fun get(key: String?): String = translate(key)

    /** The text for the key in the given i18n map (e.g. the activation info's), else in the app's; the key itself when neither has it. */
    fun translate(key: String?, i18n: Map<String, Any?>): String =
        key?.let { find(it, i18n) ?: find(it) } ?: key.orEmpty()

    /** The text for the key with the args put at its placeholders `{0}`, `{1}`…, as the app's texts hold them. */
    fun getFormattedString(key: String?, vararg args: Any?): String =
        args.foldIndexed(translate(key)) { i, text, arg -> text.replace("{$i}", arg.toString()) }

    /**
     * The text of a value given per language (`{"en": "…", "de": "…"}`) for the device language;
     * unless [strict], the first text given stands in when that language has none.
     */
    fun translate(texts: Map<String, Any?>, strict: Boolean): String {
        val text = texts[java.util.Locale.getDefault().language]
                ?: if (strict) null else texts.values.firstOrNull { it != null }
        return text?.toString().orEmpty()
    }

    /** The text under [key] of [map]: a plain text as it is, a per-language value in the device language. */
    @Suppress("UNCHECKED_CAST")
    fun getStringFrom(key: String, map: Map<String, Any?>?): String = when (val value = map?.get(key)) {
        is Map<*, *> -> translate(value as Map<String, Any?>, false)
        null -> ""
        else -> value.toString()
    }

    private fun find(key: String, i18n: Map<String, Any?> = this.i18n): String? {
        i18n[key]?.let { return it.toString() }
        var node: Any? = i18n
        for (part in key.split('.')) {
            node = (node as? Map<*, *>)?.get(part) ?: return null
        }
        return node?.takeIf { it !is Map<*, *> }?.toString()
    }

    companion object {
        private val instance = TranslationHelper()

        @JvmStatic
        fun getInstance(): TranslationHelper = instance

        /** The text for the key, or null when there is none. */
        @JvmStatic
        fun lookup(key: String): String? = instance.find(key)
    }
}
