/*
 * Adapts java.util.Locale to LocaleSource by wrapping each result in LocaleValueImpl.
 */
package o

import java.util.Locale

class DefaultLocaleProvider: LocaleSource {
    /**
     * Always a single-element list holding the current JVM default locale.
     */
    override fun getLocales(): List<LocaleValue> = listOf(Locale.getDefault().let { LocaleValueImpl(it) })
    override fun fromLanguageTag(languageTag: String): LocaleValue = Locale.forLanguageTag(languageTag).let { LocaleValueImpl(
        it
    ) }
}
