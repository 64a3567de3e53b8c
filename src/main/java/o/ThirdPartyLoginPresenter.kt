/*
 * Presenter for the third-party login activation screen, which builds a form from the activation
 * type's field definitions and submits the entered values to that type's endpoint. setUpView fills
 * the fields map and builds the views, and submit later reads that map, so setUpView must run
 * first or submit sends an empty form. The continue button stays disabled while legal requirements
 * are unaccepted, and refreshButtonState re-checks that. Submit results arrive as Loading, Success
 * or Error through an observer that toggles the button and progress bar, saves the account and
 * navigates.
 */
package o

import app.AppDependencies
import app.BaseActivationPresenter
import app.RebrandChecker as ActivationLogger
import common.Logger as AppLog
import core.EventRepository as AccountRepository

import com.prirero.android.activation.data.TplInvitationResponse
import com.prirero.android.models.ActivationInfo
import com.prirero.android.models.ActivationInfo.Field.FieldType
import com.prirero.android.models.InvitationResponse
import com.prirero.android.domain.db.dto.DBAccount
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.utils.analytics.properties.LoginProperty
import kotlinx.coroutines.launch

class ThirdPartyLoginPresenter private constructor(
    val view: FloatValueSpec.ActivationView,
    private val accountRepository: AccountRepository,
    logger: ActivationLogger
) : BaseActivationPresenter(view, logger), FloatValueSpec.ThirdPartyLoginPresenter {

    /**
     * The public constructor takes the repository and logger from AppDependencies, while the
     * private one accepts them directly.
     */
    constructor(view: FloatValueSpec.ActivationView) : this(
        view,
        AppDependencies.spanEventMapper,
        AppDependencies.rebrandChecker
    )

    // Orders the form entries by their field definitions.
    private class FieldComparator : Comparator<Pair<String, ActivationInfo.Field>> {
        // Orders entries only by the Field values, which compareValuesBy requires to be
        // Comparable; keys play no part.
        override fun compare(a: Pair<String, ActivationInfo.Field>, b: Pair<String, ActivationInfo.Field>) = compareValuesBy(a, b) { it.second }
    }

    private val activationType = activationTypeFor(ActivationInfo.Type.ThirdPartyLogin.id)

    private val fields = HashMap<String, ActivationInfo.Field>()

    override fun setUpView() {
        // toMap keeps the sorted order, so inputs are added to the view in field order.
        val sortedFields: Map<String, ActivationInfo.Field> = activationType.form.toList()
                .sortedWith(FieldComparator())
                .toMap()

        sortedFields.forEach { field ->
            fields[field.key] = field.value
            // Select fields become spinners with their values, and any other type becomes a text
            // input with a placeholder.
            if (FieldType.fromString(field.value.type) == FieldType.Select) view.addSpinnerInputField(field.key, field.value.values, field.value.label)
            else view.addTextInputField(FieldType.fromString(field.value.type), field.key, field.value.placeholder)
        }

        resetLegalRequirementsAcceptance()

        // With pending legal requirements the button starts disabled until all are accepted.
        if (legalRequirements.isNotEmpty()) {
            view.addPrireRoPolicies(legalRequirements)
            view.disableButton()
        } else {
            view.enableButton()
        }
        view.hideProgressBar()
        // Null texts fall back to fixed translation keys, but an empty string is translated as it
        // is.
        view.displayTitleText(translate(activationType.title ?: "activation.tpl_login_screen.title"))
        view.displayDescriptionText(translate(activationType.text ?: "activation.tpl_login_screen.text"))
        view.displayButtonText(translate(activationType.continueLabel ?: "instantiation.continue_button_title"))
        activationType.noticesHtml?.takeIf { it.isNotEmpty() }?.let { noticesHtml ->
            view.showNoticesHtml(resourceResolver.translate(noticesHtml, activationInfo.i18n))
        }
    }

    override fun submit() {
        var isFormValid = true
        // Iterates in HashMap order, not display order, and stops at the first missing mandatory
        // field, so only one error shows per submit.
        for ((id, field) in fields) {
            val viewValue = view.getValueFromViewWithTag(id)
            // Whitespace-only input counts as missing, while optional fields may stay blank and
            // are still sent.
            if (!field.optional && viewValue.isBlank()) {
                view.showErrorOnTextInputFieldWithTag(id, resourceResolver.translate("activation.mandatory_field_error"))
                isFormValid = false
                break
            }
        }

        if (!isFormValid) return

        storeAcceptedLegalRequirementIds()

        val inputFields = HashMap<String, String>().apply {
            fields.forEach { (id, _) -> put(id, view.getValueFromViewWithTag(id)) }
        }

        // A null or empty endpoint ends submit silently, after the legal acceptances were already
        // stored.
        activationType.endpoint?.takeIf { it.isNotEmpty() }?.let { endpoint ->
            val deviceInfo = currentBrand()
            // The observer is bound to the view's lifecycle, and Loading hides the button to block
            // a second submit.
            ModelFactory.activationModel.activateViaThirdPartyLogin(endpoint, deviceInfo, inputFields).observe(view.lifecycleOwner) { result ->
                when (result) {
                    is NetworkResult.Success -> {
                        // analytics
                        trackLogin(ActivationInfo.Type.ThirdPartyLogin, LoginProperty.State.Ok, null)

                        // remove loading
                        view.showButton()
                        view.hideProgressBar()

                        val tplInvitationResponse: TplInvitationResponse = result.data
                        // An empty account name removes the loading state but saves nothing and
                        // does not navigate.
                        if (tplInvitationResponse.accountName.length > 0) {
                            // save account
                            AppDependencies.scope.launch {
                                accountRepository.saveAccount(
                                        DBAccount(
                                                tplInvitationResponse.accountName,
                                                DBAccount.Type.ThirdPartyClient,
                                                AppConfig.instance.clientInfo().branding(),
                                                endpoint,
                                                inputFields
                                        ))

                                // navigate
                                val url = (tplInvitationResponse as InvitationResponse).url.orEmpty()
                                if (url.isNotEmpty()) {
                                    // Passes the part after the first "?", for example
                                    // "path?code=AB" gives "code=AB", and a url without "?" is
                                    // passed whole.
                                    onEventCode(url.substringAfter("?"))
                                }
                                // Exactly one invitation is installed directly by its actcode,
                                // while null, zero or several invitations open the event list.
                                if (tplInvitationResponse.invitations != null && tplInvitationResponse.invitations.size == 1) {
                                    view.installEvent(tplInvitationResponse.invitations[0].actcode)
                                } else {
                                    view.showEventListFragment(tplInvitationResponse.accountName)
                                }
                            }
                        }
                    }
                    is NetworkResult.Error -> {
                        AppLog.error("thirdParty activation failed with: ${result.exception}")
                        result.httpCode?.let { httpCode ->
                            val errorCode = if (httpCode == 401) 1704 else 1703
                            trackLogin(ActivationInfo.Type.ThirdPartyLogin, LoginProperty.State.Ko, errorCode)
                            view.showBackEndErrorDialog(httpCode, null)
                        } ?: trackLogin(ActivationInfo.Type.ThirdPartyLogin, LoginProperty.State.Ko, null)

                        // remove loading
                        view.showButton()
                        view.hideProgressBar()
                    }
                    is NetworkResult.Loading -> {
                        AppLog.debug("loading thirdParty activation...")

                        // loading
                        view.hideButton()
                        view.showProgressBar()
                    }
                }
            }
        }
    }

    /**
     * Applies the same gating as setUpView, enabling the button only once every legal requirement
     * is accepted.
     */
    override fun refreshButtonState() {
        if (areAllLegalRequirementsAccepted()) {
            view.enableButton()
        } else {
            view.disableButton()
        }
    }
}
