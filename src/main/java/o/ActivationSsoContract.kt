/*
 * Pairs the single sign-on view, which adds legal requirements, shows notices HTML and opens an
 * activation URL that may be null, with the presenter's start, button-state and activate calls.
 */
package o

import app.ItemProvider
import com.prirero.android.legalrequirements.data.LegalRequirement

/** The single sign-on page (ActivationSsoFragment) and its presenter (SsoActivationPresenter). */
interface ActivationSsoContract {

    interface View : ItemProvider.MainView {
        fun addPrireRoPolicies(legalRequirements: ArrayList<LegalRequirement>)
        fun showNoticesHtml(html: String)
        fun openActivationUrl(endPoint: String?)
    }

    interface Presenter {
        fun start()
        fun updateButtonState()
        fun activate()
    }
}
