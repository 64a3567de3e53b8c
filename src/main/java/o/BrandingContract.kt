package o

import app.ItemProvider

/** The universal login page (ActivationUniversalLoginFragment): the user types a branding code; BrandingPresenter checks it. */
interface BrandingContract {

    interface View : ItemProvider.MainView {
        fun displayImage()
        fun displayBrandingInputHint(brandingHint: String)
        fun displayBrandingDescription(description: String)
        fun getBrandingInputValue(): String
    }

    interface Presenter {
        fun showInitialState()
        fun onBrandingInputChanged(value: String)
        fun submitBranding()
        fun onSubmitClicked()
        fun onSubmitSucceeded()
        fun onSubmitFinished()
        fun onSubmitFailed(errorMessage: String?)
    }
}
