// Stand-in for Compose ui-text's platform locale delegate and its locale (internal in the served
// ui-text artifact, renamed): what o/DefaultLocaleProvider.kt, o/LocaleHolder.kt and o/LocaleSaver.kt use.
package o

import android.os.LocaleList
import java.util.Locale

interface LocaleSource {
    fun getLocales(): List<LocaleValue>
    fun fromLanguageTag(languageTag: String): LocaleValue
}

interface LocaleValue {
    fun languageTag(): String
}

class LocaleValueImpl(val locale: Locale) : LocaleValue {
    override fun languageTag(): String = locale.toLanguageTag()
}

/** The API 24+ source: the platform's default locale list. */
class ModernLocaleSource : LocaleSource {
    override fun getLocales(): List<LocaleValue> {
        val list = LocaleList.getDefault()
        return (0 until list.size()).map { LocaleValueImpl(list.get(it)) }
    }

    override fun fromLanguageTag(languageTag: String): LocaleValue = LocaleValueImpl(Locale.forLanguageTag(languageTag))
}
