package o

import android.preference.PreferenceManager
import app.App

/** The language the user chose for the app (default preferences); "" while none was chosen. */
object LocalePreference {
    const val KEY = "app_locale"

    @JvmStatic
    fun get(): String =
        PreferenceManager.getDefaultSharedPreferences(App.instance).getString(KEY, "").orEmpty()
}
