/*
 * A landing-page contract split into two parts. Writer is the view: it sets three footer labels
 * and toggles the scan icon, open-source label and universal-app label. It also switches between
 * the default and universal app images and builds mail or custom-tab intents. Reader is the
 * presenter that takes the clicks.
 */
package o

import app.ItemProvider
import app.ActivationContract


import com.prirero.android.models.ActivationInfo

interface KronosTimeProvider {

    interface Writer : ItemProvider.MainView {
        fun setLeftFooterLabel(footerLabel: String)

        fun setCenterFooterLabel(footerLabel: String)

        fun setRightFooterLabel(footerLabel: String)

        /**
         * Show and hide come in pairs for the scan icon, the open-source label and the
         * universal-app label. showOpenSourceDialog has no counterpart.
         */
        fun showScanIcon()

        fun hideScanIcon()

        fun showFossLibraryLabel()

        fun hideFossLibraryLabel()

        fun showOpenSourceDialog()

        fun showUniversalAppLabel()

        fun hideUniversalAppLabel()

        fun themeUniversalAppImageBackgroundColor()

        fun setUniversalAppLabel(label: String)

        /**
         * Both intent builders take the footer model, which may be null.
         */
        fun createMailIntent(footer: ActivationInfo.Footer?)

        fun createCustomTabsIntent(footer: ActivationInfo.Footer?)

        fun showDefaultAppImage()

        fun showUniversalAppImage()
    }

    /**
     * Receives the landing page's clicks: main button, footers (the centre one is the open-source
     * label), universal-app label and scan icon.
     */
    interface Reader : ActivationContract.Presenter {
        fun onButtonClicked()

        fun onLeftFooterClicked()

        fun onFossLabelClicked()

        fun onRightFooterClicked()

        fun onUniversalLoginClicked()

        fun onScanClicked()
    }

}
