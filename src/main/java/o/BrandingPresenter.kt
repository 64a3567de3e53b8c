package o

import com.prirero.android.models.ActivationInfo

/**
 * @param view The view driven by this presenter.
 * @param logger The logger implementation handed to the base presenter.
 */
public class BrandingPresenter private constructor(
    private val view: BrandingContract.View,
    logger: ActivationLogger,
) : ActivationStepPresenter(view, logger), BrandingContract.Presenter {

    /**
     * @param view The view driven by this presenter.
     */
    public constructor(
        view: BrandingContract.View,
    ) : this(view, ActivationLoggerProvider.provide())

    private val activationType = activationTypeFor(ActivationInfo.Type.Sso.id)

    override fun showInitialState() {
        logger.log("")

        view.displayImage()
        view.displayBrandingInputHint(localize("rebranding.rebranding_labels.rebrand_placeholder"))
        view.displayBrandingDescription(localize("rebranding.rebranding_labels.rebrand_subtitle"))
        view.displayButtonText(localize(activationType.continueLabel ?: "instantiation.continue_button_title"))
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

        logger.log(brandValue, BrandingCallback(this, brandValue))
    }

    override fun onSubmitClicked() {
        if (canSubmit()) {
            view.hideButton()
            view.showProgressBar()
            submit()
        } else {
            onSubmitRejected()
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

    override fun onContinueSucceeded() {
        view.hideProgressBar()
        view.showButton()
        view.enableButton()

        showNextPage()
    }

    private fun showNextPage() {

        if (ActivationStepPresenter.activationInfo.pages.size > 1) {
            view.showActivationListPageFragment()
            return
        }

        openPage(ActivationStepPresenter.activationInfo.pages[0].type, 0)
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
            presenter.logger.log(brandValue)
            presenter.continueActivation()
        }

        /**
         * Handles a failed call by restoring the button and showing the brand error.
         */
        override fun onFailure() {
            presenter.view.hideProgressBar()
            presenter.view.showButton()
            presenter.view.showToastMessage(presenter.translator.translate("rebranding.brand_error_text"))
        }
    }
}
