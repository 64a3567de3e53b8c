package o

import android.net.Uri

/** The app's configuration, one instance (its members come with their callers). */
class AppConfig private constructor() {
    companion object {
        @JvmStatic
        val instance = AppConfig()

        /** The app's own deep-link scheme, as the manifest's intent filter declares it. */
        @JvmField
        val uriScheme: Uri = Uri.parse("prirero://")
    }
}
