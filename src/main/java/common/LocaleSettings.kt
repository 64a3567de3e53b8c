package common

import java.util.Locale

/** The locale setting nativecall reports: the language tag of the locale the app runs in. */
object LocaleSettings {
    @JvmStatic
    fun getValue(): String = Locale.getDefault().toLanguageTag()
}
