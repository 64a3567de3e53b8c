package o

import com.pspdfkit.configuration.activity.PdfActivityConfiguration

/**
 * Adds title and UI-visibility callbacks on top of PdfActivityListener.
 */
interface ActivityConfigListener : PdfActivityListener {
    fun onSetActivityTitle(config: PdfActivityConfiguration, holder: DefaultConfigSource)
    fun onUserInterfaceVisibilityChanged(visible: Boolean)
}
