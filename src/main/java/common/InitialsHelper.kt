package common

/** Initials of a person's name, for an avatar without a photo. */
object InitialsHelper {

    /** The first letters of the first two words of [name], upper-cased; null when it has none. */
    @JvmStatic
    fun getInitials(name: String): String? {
        val initials = name.trim().split(Regex("\\s+"))
            .filter { it.isNotEmpty() }
            .take(2)
            .joinToString("") { it.substring(0, it.offsetByCodePoints(0, 1)) }
            .uppercase()
        return initials.ifEmpty { null }
    }
}
