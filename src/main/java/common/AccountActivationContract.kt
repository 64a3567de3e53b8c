/*
 * Defines the presenter and view contract for the account activation email step. The presenter
 * reacts to consent, email and continue events. The view shows the account outcome, notices, the
 * input hint and field errors.
 */
package common

import app.ItemProvider
import app.ActivationContract

import com.prirero.android.legalrequirements.data.LegalRequirement

interface AccountActivationContract {

	interface Presenter : ActivationContract.Presenter {
		fun onLegalConsentChanged()
		fun onCheckCancelled()
		fun onEmailChanged(email: String)
		fun onContinue()
	}

	interface View : ItemProvider.MainView {
		/**
		 * Read by the presenter on each change and on continue, instead of using the event's
		 * argument.
		 */
		val emailInputValue: String

		fun addPrireRoPolicies(legalRequirements: ArrayList<LegalRequirement>)
		fun showExistingAccount(email: String)
		fun showNewAccount(email: String)
		fun showNoticesHtml(html: String)
		fun displayEmailInputHint(emailInputHint: String)
		fun showErrorOnEmailInputField(errorMessage: String)
	}
}
