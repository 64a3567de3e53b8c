/*
 * Groups the view and presenter contracts for the activation and sign-up screens. WriteCallbacks
 * and IconCallbacks extend ItemProvider.MainView with message, error, policy and notice display,
 * and SignUpView joins IconCallbacks with the password view. SignUpActions lists the lifecycle and
 * input events that a presenter receives from the view.
 */
package o

import app.ActivationContract
import app.ItemProvider

import android.os.Bundle
import android.view.Menu
import android.view.Window
import com.prirero.android.legalrequirements.data.LegalRequirement

interface ActivityCallbacks {

    interface WriteCallbacks : ItemProvider.MainView {
        fun showError(value: String)
        fun showMessage(value: String)
        fun hideMessage()
    }

    interface IconCallbacks : ItemProvider.MainView {
        fun showErrorDialog(title: String, message: String, buttonText: String)
        /**
         * Receives a mutable ArrayList of legal requirements to show as policies.
         */
        fun addPrireRoPolicies(legalRequirements: ArrayList<LegalRequirement>)
        fun showNoticesHtml(html: String)
        fun showActivationSuccess(bundle: Bundle)
    }

    /** The account sign-up page (password, confirmation, policies) of o.AccountSignUpPresenter. */
    interface SignUpView : IconCallbacks, ItemProvider.PasswordView

    interface SignUpActions : ActivationContract.Presenter {
        fun onViewCreated()
        fun onResume()
        fun onSignUpClicked()
        fun onPasswordChanged(s: String)
        fun onConfirmationChanged(s: String)
        fun onTextFieldChanged(value: Int?)
    }
}
