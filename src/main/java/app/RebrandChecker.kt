package app

import android.content.SharedPreferences

/** The brand a universal-app user rebranded to (the universal login's branding code), kept in preferences. */
class RebrandChecker(private val prefs: SharedPreferences) {

    fun hasStoredId(): Boolean = !prefs.getString(BRAND_ID_KEY, null).isNullOrEmpty()

    fun storedId(): String = prefs.getString(BRAND_ID_KEY, null).orEmpty()

    companion object {
        const val PREFS_NAME = "rebranding"
        const val BRAND_ID_KEY = "brand_id"
    }
}
