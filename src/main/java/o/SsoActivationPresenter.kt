package o

import app.BaseActivationPresenter

import com.prirero.android.models.ActivationInfo
import com.prirero.android.utils.analytics.properties.LoginProperty

class SsoActivationPresenter private constructor(
    private val view: ActivationScreenContract.View,
    logger: AppLogger
) : BaseActivationPresenter(view as ActivationContract.View, logger), ActivationScreenContract.Presenter {
    private val activationType: ActivationInfo.ActivationType

    constructor(view: ActivationScreenContract.View) : this(view, LoggerProvider.getLogger())

    init {
        this.activationType = activationTypeFor(ActivationInfo.Type.Sso.id)
    }

    override fun start() {
        prepare()
        if (!BaseActivationPresenter.legalRequirements.isEmpty() && activationType.hideLegals != true) {
            view.addPrireRoPolicies(BaseActivationPresenter.legalRequirements)
            view.disableButton()
        } else {
            view.enableButton()
        }
        view.displayTitleText(TextResolver.resolve(activationType.title, "activation.sso_login_screen.title"))
        view.displayDescriptionText(TextResolver.resolve(activationType.text, "activation.sso_login_screen.text"))
        view.displayButtonText(TextResolver.resolve(activationType.activationButtonTitle, "activation.sso_login_screen.activation_button_title"))
        activationType.noticesHtml?.takeIf { it.isNotEmpty() }?.let { noticesHtml ->
            view.showNoticesHtml(resourceHelper.localize(noticesHtml, BaseActivationPresenter.activationInfo.i18n))
        }
    }

    override fun updateButtonState() {
        if (isActivationEnabled()) {
            view.enableButton()
        } else {
            view.disableButton()
        }
    }

    override fun activate() {
        (this as ActivationContract.Presenter).logLoginState(ActivationInfo.Type.Sso, LoginProperty.State.Ok, null)
        BaseActivationPresenter.onActivationRequested()
        view.openActivationUrl(activationType.endpoint)
    }
}
