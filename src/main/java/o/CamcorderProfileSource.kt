/*
 * Holds the contract for the activation screen. The presenter handles ready, click and
 * account-login events, and the view shows the fragments and the manual-login text.
 */
package o

import app.ItemProvider
import app.ActivationContract

import android.os.Bundle

interface CamcorderProfileSource {

    interface ActivationPresenter : ActivationContract.Presenter {
        fun onViewReady()
        fun onButtonClicked()
        fun openAccountLogin()
    }

    interface ActivationView : ItemProvider.MainView {

        fun showActivationEmailFragment(args: Bundle)
        fun displayLoginManuallyText(text: String)
        fun showActivationAccountLoginFragment()

    }
}
