/*
 * Callback interface extending PdfActivityListener that reports activity title setup and user
 * interface visibility changes.
 */
package o

import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import o.DefaultConfigSource as ActivityConfigHolder

interface ActivityConfigListener : PdfActivityListener {
    fun onSetActivityTitle(config: PdfActivityConfiguration, holder: ActivityConfigHolder)
    fun onUserInterfaceVisibilityChanged(visible: Boolean)
}
