/*
 * Wraps a LocaleValue so that equality, hashing and text form all use its language tag; the string
 * constructor resolves a tag through LocaleHolder's locale source.
 */
package o

class LocaleSaver(val locale: LocaleValue) {
    constructor(languageTag: String): this(LocaleHolder.getLocaleSource().fromLanguageTag(languageTag))

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is LocaleSaver) return false
        if (this === other) return true
        // Savers holding distinct LocaleValue objects with the same tag compare equal.
        return locale.languageTag() == (other as LocaleSaver).locale.languageTag()
    }

    override fun hashCode(): Int = locale.languageTag().hashCode()
    override fun toString(): String = locale.languageTag()

    companion object
}
