package o

import android.net.Uri

/** Settings of this build of the app. */
object AppConfig {
    /** The app's own deep-link scheme, as the manifest's intent filter declares it. */
    @JvmField
    val uriScheme: Uri = Uri.parse("prirero://")
}
