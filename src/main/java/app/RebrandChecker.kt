package app

import android.content.SharedPreferences
import com.prirero.android.models.result.NetworkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The brand a universal-app user rebranded to (the universal login's branding code), kept in preferences. */
class RebrandChecker(private val prefs: SharedPreferences) {

    fun hasStoredId(): Boolean = !prefs.getString(BRAND_ID_KEY, null).isNullOrEmpty()

    fun storedId(): String = prefs.getString(BRAND_ID_KEY, null).orEmpty()

    /** Keeps the brand the user rebranded to ("" forgets it). */
    fun store(brand: String) {
        prefs.edit().putString(BRAND_ID_KEY, brand).apply()
    }

    /** Asks the server for the brand's branding document: the callback hears on the main thread whether the brand exists. */
    fun check(brand: String, callback: Callback) {
        AppDependencies.scope.launch {
            val result = common.BrandingFetcher(brand).fetchBranding()
            withContext(Dispatchers.Main) {
                if (result is NetworkResult.Success) callback.onSuccess() else callback.onFailure()
            }
        }
    }

    interface Callback {
        fun onSuccess()
        fun onFailure()
    }

    companion object {
        const val PREFS_NAME = "rebranding"
        const val BRAND_ID_KEY = "brand_id"
    }
}
