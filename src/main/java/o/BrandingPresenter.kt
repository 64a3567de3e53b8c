package o

import app.AppDependencies
import app.BaseActivationPresenter
import app.RebrandChecker
import com.prirero.android.models.ActivationInfo
import app.RebrandChecker as ActivationLogger

/**
 * @param view The view driven by this presenter.
 * @param logger The logger implementation handed to the base presenter.
 */
public class BrandingPresenter(
    private val view: BrandingContract.View,
    private val logger: RebrandChecker = AppDependencies.rebrandChecker,
) : BaseActivationPresenter(view, logger), BrandingContract.Presenter {

    private val activationType = activationTypeFor(ActivationInfo.Type.Sso.id)

    override fun showInitialState() {
        logger.store("")

        view.displayImage()
        view.displayBrandingInputHint(translate("rebranding.rebranding_labels.rebrand_placeholder"))
        view.displayBrandingDescription(translate("rebranding.rebranding_labels.rebrand_subtitle"))
        view.displayButtonText(translate(activationType.continueLabel ?: "instantiation.continue_button_title"))
        view.hideProgressBar()
        view.disableButton()
    }

    override fun onBrandingInputChanged(value: String) {
        if (value.isNotBlank()) {
            view.enableButton()
        } else {
            view.disableButton()
        }
    }

    override fun submitBranding() {
        view.hideButton()
        view.showProgressBar()

        val brandValue = view.getBrandingInputValue()

        logger.check(brandValue, BrandingCallback(this, brandValue))
    }

    override fun onSubmitClicked() {
        if (isOnlineAvailable()) {
            submitBranding()
        } else {
            view.showNoInternetDialog()
        }
    }

    override fun onSubmitSucceeded() {
        view.hideProgressBar()
        view.showButton()
        view.disableButton()
    }

    override fun onSubmitFinished() {
        view.hideProgressBar()
        view.showButton()
        view.enableButton()
        showNextPage()
    }

    override fun onSubmitFailed(errorMessage: String?) {
        errorMessage?.let(view::showToastMessage)
        view.hideProgressBar()
        view.showButton()
        view.disableButton()
    }

    override fun onActivationInfoLoaded() {
        view.hideProgressBar()
        view.showButton()
        view.enableButton()

        showNextPage()
    }

    private fun showNextPage() {

        if (activationInfo.pages.size > 1) {
            view.showActivationListPageFragment()
            return
        }

        showActivationPage(activationInfo.pages[0].type, 0)
    }

    /**
     * Concrete implementation of branding logger result callback.
     *
     * @param brandValue The branding value
     */
    private class BrandingCallback(
        private val presenter: BrandingPresenter,
        private val brandValue: String,
    ) : ActivationLogger.Callback {
        /**
         * Passes the accepted branding value to the logger and continues the activation.
         */
        override fun onSuccess() {
            presenter.logger.store(brandValue)
            presenter.trackActivationPageOpened()
        }

        /**
         * Handles a failed call by restoring the button and showing the brand error.
         */
        override fun onFailure() {
            presenter.view.hideProgressBar()
            presenter.view.showButton()
            presenter.view.showToastMessage(presenter.translate("rebranding.brand_error_text"))
        }
    }
}
