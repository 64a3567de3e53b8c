// Stand-in for Coil's internal Configuration.nightMode helper (internal in the served coil-base),
// which o/UriKeyGenerator.kt (Coil's UriKeyer, a copy) calls: the night-mode bits of the configuration.
package o

import android.content.res.Configuration

object ActiveStateChecker {
    @JvmStatic
    fun width(configuration: Configuration): Int = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
}
