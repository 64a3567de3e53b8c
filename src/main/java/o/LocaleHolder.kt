/*
 * Chooses one LocaleSource when the object initializes: ModernLocaleSource on API 24 (N) and
 * above, else DefaultLocaleProvider.
 */
package o

import android.os.Build

object LocaleHolder {

    private val localeSource: LocaleSource = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        ModernLocaleSource()
    } else {
        DefaultLocaleProvider()
    }

    @JvmStatic
    fun getLocaleSource(): LocaleSource = localeSource
}
