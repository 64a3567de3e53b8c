/*
 * Groups two nested contracts: a presenter that extends the imported Presenter with onError and
 * load, and a view that extends ItemProvider.MainView with calls taking strings, nullable Bundles
 * or an ArrayList of LegalRequirement, plus one returning the email input as a String.
 */
package o

import app.ItemProvider
import app.ActivationContract as DefaultBuildSdkVersionProvider

import android.os.Bundle
import com.prirero.android.legalrequirements.data.LegalRequirement

interface NoOpScheduledExecutorService {
	interface ActivationPresenter : DefaultBuildSdkVersionProvider.Presenter {
		fun onError(errorMsg: String)
		fun load()
	}

	interface ActivationView : ItemProvider.MainView {
		fun showErrorOnTextInputField(errorMessage: String)
		fun showNoticesHtml(html: String)
		fun showActivationForm(bundle: Bundle?)
		fun showActivationSuccess(bundle: Bundle?)
		fun getEmailInputValue(): String
		fun displayEmailInputDescription(emailInputDescription: String)
		fun displayEmailInputHint(emailInputHint: String)
		fun addPrireRoPolicies(legalRequirements: ArrayList<LegalRequirement>)
	}

}
