/*
 * Drives the email step of account login activation. onStart prepares the screen from the login
 * activation type, and email edits and consent changes enable or disable the button. onContinue
 * checks connectivity and email format before asking the account model whether the address already
 * has an account. Each result is paired with the email it was checked for. One lazily built
 * observer then shows the existing-account or new-account view on success and restores the button
 * on error.
 */
package common

import app.BaseActivationPresenter

import android.util.Patterns
import androidx.lifecycle.map
import com.prirero.android.activation.account.DsPrireRoAccountExistsResponse
import com.prirero.android.models.ActivationInfo
import com.prirero.android.models.result.NetworkResult
import androidx.lifecycle.Observer
import o.ModelFactory
import androidx.lifecycle.Observer as DataObserver

class EmailPresenter(
	private val origin: String,
	val view: AccountActivationContract.View
) : BaseActivationPresenter(view), AccountActivationContract.Presenter {

	/**
	 * Resolved once at construction. Its requireLegalConsent flag decides both whether consents
	 * are loaded in onStart and whether they gate the button.
	 */
	private val activationType: ActivationInfo.ActivationType =
		activationTypeFor(
			ActivationInfo.Type.AccountLogin.id
		)

	private val accountObserver: Observer<Pair<String, NetworkResult<*>>> by lazy {
		DataObserver { (email, result) ->
			when (result) {
				is NetworkResult.Success<*> -> {
					// The success payload must be a DsPrireRoAccountExistsResponse; any other type
					// throws ClassCastException here.
					val exists = (result.data as DsPrireRoAccountExistsResponse).exists
					view.hideProgressBar()
					view.showButton()
					if (exists) {
						view.showExistingAccount(email)
					} else {
						view.showNewAccount(email)
					}
				}
				is NetworkResult.Error -> {
					Logger.error(result.exception)
					view.hideProgressBar()
					view.showButton()
				}
				is NetworkResult.Loading -> {
					Logger.trace("checking account exists...")
				}
			}
		}
	}

	override fun onStart() {
		if (activationType.requireLegalConsent) {
			loadLegalRequirements()
			if (legalRequirements.isNotEmpty()) {
				view.addPrireRoPolicies(legalRequirements)
			}
		}

		view.hideProgressBar()
		view.showButton()
		// Starts disabled, and only updateButtonState enables it.
		view.disableButton()

		view.displayEmailInputHint(
			translate(
				activationType.emailPlaceholder
					?: "activation.account_login_screen.email_placeholder"
			)
		)

		view.displayButtonText(translate("general.continue"))

		val noticesHtml = activationType.noticesHtml
		if (!noticesHtml.isNullOrEmpty()) {
			view.showNoticesHtml(translate(noticesHtml))
		}
	}

	override fun onLegalConsentChanged() {
		updateButtonState()
	}

	override fun onCheckCancelled() {
		view.hideProgressBar()
		view.showButton()
	}

	override fun onEmailChanged(email: String) {
		updateButtonState()
	}

	override fun onContinue() {
		val email = view.emailInputValue

		if (!NetworkInfo.isConnected()) {
			view.showNoInternetDialog()
			return
		}

		if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
			view.showErrorOnEmailInputField(
				translate("account.email.invalid")
			)
			return
		}

		view.hideButton()
		view.showProgressBar()
		// The pair keeps the email with the result so the observer shows the address that was
		// actually checked.
		ModelFactory.accountModel
			.checkExists(email, origin, currentBrand())
			.map { result -> email to result }
			.observe(view.lifecycleOwner, accountObserver)
	}

	private fun updateButtonState() {
		val email = view.emailInputValue
		// Example: a non-blank email such as "a", with consent not required, enables the button
		// even though its format is invalid, because the format is checked only in onContinue.
		if (email.isBlank().not() && (!activationType.requireLegalConsent || areAllLegalRequirementsAccepted())) {
			view.enableButton()
		} else {
			view.disableButton()
		}
	}
}
