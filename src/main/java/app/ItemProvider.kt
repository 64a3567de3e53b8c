/*
 * Declares the view contracts that activation screens implement and presenters call. MainView
 * covers shared screen controls: button state and colours, title and description text, progress,
 * toasts, dialogs and navigation to fragments. PasswordView exposes two password fields and their
 * hints and messages. ActivationView receives the progress and result callbacks. No behaviour
 * lives here; each implementer decides what every call does.
 */
package app

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner as LifecycleHolder
import com.prirero.android.legalrequirements.data.LegalRequirement
import com.prirero.android.models.ActivationInfo
import com.prirero.android.utils.analytics.properties.LoginProperty
import java.util.ArrayList

interface ItemProvider {

    interface MainView {
        /**
         * Exposes the androidx LifecycleOwner, imported under the alias LifecycleHolder.
         */
        val lifecycleOwner: LifecycleHolder

        fun showButton()
        fun hideButton()

        fun enableButton()
        fun disableButton()

        fun displayButtonText(text: String)
        fun displayTitleText(title: String)
        fun displayDescriptionText(description: String)

        fun setButtonColor(buttonColor: Int)
        fun setButtonFontColor(buttonFontColor: Int)

        fun showProgressBar()
        fun hideProgressBar()
        fun showToastMessage(message: String)

        /**
         * Both button labels may be null, and additionalArg is untyped, so the implementer decides
         * how to handle a missing label and what extra value it accepts.
         */
        fun showDialog(title: String, message: String, positiveButtonLabel: String?, negativeButtonLabel: String?, additionalArg: Any?)

        fun showNoInternetDialog()

        /**
         * The i18n key is optional alongside the numeric error code.
         */
        fun showBackEndErrorDialog(errorCode: Int, i18nKey: String?)

        /**
         * The id selects the fragment, and the bundle may be null. The two flags control whether
         * the transaction is added to the back stack and whether the stack is cleared first.
         */
        fun showFragment(id: Int, bundle: Bundle?, addToBackStack: Boolean, clearBackStack: Boolean)
        fun showEventPolicyDialog(activationCode: String, legalRequirements: ArrayList<LegalRequirement>)

        fun showActivationWithScanFragment()
        fun showActivationEmailLoginFragment()
        fun showActivationEventLoginFragment()

        fun showActivationThirdPartyLoginFragment()
        fun showActivationSsoFragment()

        fun showActivationUniversalLoginFragment()
        fun showActivationPublicLoginFragment()
        fun showActivationAccountLoginLandingFragment()

        fun showActivationListPageFragment()
        fun showEventListFragment(email: String?)
    }

    /**
     * Unlike EmailInput, this contract does not extend MainView, so an implementer must supply the
     * main view separately.
     */
    interface PasswordView {

        val passwordInputValue: String
        val passwordConfirmationInputValue: String
        fun displayPasswordInputHint(passwordInputHint: String)
        fun displayPasswordConfirmationInputHint(passwordConfirmationInputHint: String)
        fun displayPasswordConfirmNotMatch(message: String)
        fun displayPasswordConfirmMatch(message: String)
        fun displayPasswordDescription(description: String, colorCode: Int)
    }

    interface ActivationView {

        fun onItemReceived()
        fun onReady()
        fun onMessage(message: String)
        /**
         * The error code is nullable, which lets a result be reported without any code.
         */
        fun onActivationResult(activationType: ActivationInfo.Type, loginState: LoginProperty.State, errorCode: Int?)
        fun onLoginResult(activationType: ActivationInfo.Type, loginState: LoginProperty.State, errorCode: Int?)
        fun onDone()
    }
}
