package o

import app.BaseActivationPresenter

import com.prirero.android.models.ActivationInfo
import com.prirero.android.utils.analytics.properties.LoginProperty

class SsoActivationPresenter(
    private val view: ActivationSsoContract.View
) : BaseActivationPresenter(view), ActivationSsoContract.Presenter {
    private val activationType: ActivationInfo.ActivationType

    init {
        this.activationType = activationTypeFor(ActivationInfo.Type.Sso.id)
    }

    override fun start() {
        resetLegalRequirementsAcceptance()
        if (!BaseActivationPresenter.legalRequirements.isEmpty() && activationType.hideLegals != true) {
            view.addPrireRoPolicies(BaseActivationPresenter.legalRequirements)
            view.disableButton()
        } else {
            view.enableButton()
        }
        view.displayTitleText(translate(activationType.title ?: "activation.sso_login_screen.title"))
        view.displayDescriptionText(translate(activationType.text ?: "activation.sso_login_screen.text"))
        view.displayButtonText(translate(activationType.activationButtonTitle ?: "activation.sso_login_screen.activation_button_title"))
        activationType.noticesHtml?.takeIf { it.isNotEmpty() }?.let { noticesHtml ->
            view.showNoticesHtml(translate(noticesHtml))
        }
    }

    override fun updateButtonState() {
        if (areAllLegalRequirementsAccepted()) {
            view.enableButton()
        } else {
            view.disableButton()
        }
    }

    override fun activate() {
        trackLogin(ActivationInfo.Type.Sso, LoginProperty.State.Ok, null)
        storeAcceptedLegalRequirementIds()
        view.openActivationUrl(activationType.endpoint)
    }
}
