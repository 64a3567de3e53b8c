/*
 * Declares the contracts for a login screen, split into two view roles and one presenter. Messages
 * covers titles, messages, error clearing and hiding progress, while LoginFields exposes the typed
 * e-mail and password and displays hints, dialogs, notices and policies. Both view roles extend
 * ItemProvider.MainView. The presenter receives the screen's lifecycle and input events.
 */
package o

import app.ActivationContract
import app.ItemProvider

import com.prirero.android.domain.data.model.node.NodeInfo
import com.prirero.android.legalrequirements.data.LegalRequirement
import java.util.ArrayList

interface LoginView {
    interface Messages : ItemProvider.MainView {
        fun showTitle(title: String)

        fun showMessage(message: String)

        fun clearErrors()

        fun hideProgress()
    }

    /**
     * Input values are read as properties, so a presenter pulls them rather than having them
     * pushed.
     */
    interface LoginFields : ItemProvider.MainView {
        val passwordInputValue: String

        val emailInputValue: String

        fun displayEmailInputHint(emailInputHint: String?)

        fun displayPasswordInputHint(passwordInputHint: String?)

        /**
         * Nullable parameters let callers pass missing activation data, titles or HTML straight
         * through.
         */
        fun showReopenEventDialog(activationCode: String?, title: String?, message: String?)

        fun showNoticesHtml(html: String?)

        fun activateWithActivationPlus(activationCode: String?, activationPlus: NodeInfo.ActivationPlus?)

        fun addPrireRoPolicies(legalRequirements: ArrayList<LegalRequirement>?)
    }

    /** The event login page's presenter (o.ActivationPagePresenter): e-mail and event code, then the event's policies. */
    interface EventLoginPresenter : ActivationContract.Presenter {
        fun populateView()
        fun onLoginClicked()
        fun onActivationCode(activationCode: String)
        fun onLoginCancelled()
        /**
         * Updating the button state is separate from the change callbacks, so callers decide when
         * to run it.
         */
        fun updateButtonState()
        fun onEmailChanged(email: String)
        fun onPasswordChanged(password: String)
    }
}
