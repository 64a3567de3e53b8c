/*
 * Builds the public-login activation form and sends it. populate reads the form definition, texts
 * and notices from the public-login activation type, records each field in `fields` and asks the
 * view to add a matching input. onResume and onTextChanged enable the button only while every
 * required field has a non-blank value and all legal requirements are accepted. submit checks this
 * again, reads the value of every field from the view by its key, calls the public-login endpoint
 * and hands the results to resultHandler. That handler either opens the returned event or shows a
 * confirmation screen. populate must run before the other methods, since `fields` is empty until
 * then.
 */
package app

import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.map

import com.prirero.android.activation.data.DsPublicLoginExtraResponse
import com.prirero.android.models.ActivationInfo
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.utils.analytics.properties.LoginProperty
import common.Logger
import o.ModelFactory

class PublicLoginPresenter private constructor(
    private val view: ActivationContract.View,
    logger: RebrandChecker
) : BaseActivationPresenter(view, logger), ActivationContract.PublicLoginPresenter {

    /**
     * The public constructor supplies the app-wide rebrand checker, so callers only pass the view.
     */
    constructor(view: ActivationContract.View) : this(view, AppDependencies.rebrandChecker)

    /**
     * Resolved once per presenter; populate and submit both read its form, texts and endpoint.
     */
    private val activationType = activationTypeFor(ActivationInfo.Type.PublicLogin.id)

    /**
     * Keyed by the form's field key, which is also the tag of that field's input view.
     */
    private var fields = HashMap<String, ActivationInfo.Field>()

    /**
     * Orders entries by their Field values alone and ignores the keys.
     */
    class FieldComparator : Comparator<Pair<String, ActivationInfo.Field>> {
        override fun compare(o1: Pair<String, ActivationInfo.Field>, o2: Pair<String, ActivationInfo.Field>)
                : Int = compareValues(o1.second, o2.second)
    }

    override fun populate() {
        // toMap on the sorted pairs keeps their order, so inputs are added to the view in the
        // comparator's order.
        activationType.form.toList().sortedWith(FieldComparator()).toMap().forEach { entry ->
            fields[entry.key] = entry.value

            if (ActivationInfo.Field.FieldType.fromString(entry.value.type) == ActivationInfo.Field.FieldType.Select) {
                view.addSpinnerInputField(entry.key, entry.value.values, entry.value.label)
            } else {
                view.addTextInputField(
                    ActivationInfo.Field.FieldType.fromString(entry.value.type),
                    entry.key,
                    entry.value.label,
                    entry.value.placeholder
                )
            }
        }

        // Acceptance is cleared on every populate, and the button is disabled below until the user
        // fills the form again.
        resetLegalRequirementsAcceptance()

        if (legalRequirements.isNotEmpty()) {
            view.addPrireRoPolicies(legalRequirements)
        }

        view.disableButton()

        // Each text falls back to a fixed translation key when the activation type gives none.
        view.displayTitleText(translate(activationType.title ?: "activation.public_login_screen.title"))
        view.displayDescriptionText(translate(activationType.text ?: "activation.public_login_screen.text"))
        view.displayButtonText(translate("general.continue"))

        activationType.noticesHtml?.takeIf { it.isNotEmpty() }?.let { noticesHtml ->
            view.showNoticesHtml(resourceResolver.translate(noticesHtml, activationInfo.i18n))
        }
    }

    override fun submit() {
        // An incomplete form returns quietly, and accepted legal requirement ids are stored only
        // for a complete one.
        if (fields.allRequiredFilled()) {
            storeAcceptedLegalRequirementIds()
        } else return

        // Optional fields are sent too, even when their value is blank.
        val inputParams = HashMap<String, String>().apply {
            fields.forEach {
                put(it.key, view.getValueFromViewWithTag(it.key))
            }
        }

        // Without an endpoint nothing is sent. map pairs every result with the inputs, so the
        // handler can reuse the email and the parameters.
        activationType.endpoint?.let { endpoint ->
            ModelFactory.activationModel.activateViaPublicLogin(endpoint, currentBrand(), inputParams)
                .map { Pair(inputParams, it) }
                .observe(view.lifecycleOwner, resultHandler)
        }
    }

    /**
     * Built on first use and then reused, so every observe call gets the same observer.
     */
    private val resultHandler by lazy {
        Observer<Pair<Map<String, String>, NetworkResult<DsPublicLoginExtraResponse>>> {
            when (val result = it.second) {
                is NetworkResult.Success -> {
                    val response = result.data
                    trackLogin(
                        ActivationInfo.Type.PublicLogin,
                        LoginProperty.State.Ok,
                        null
                    )
                    // Part of the response URL after its last "?", if any
                    val url = if (response.url.isNotEmpty()) response.url.substringAfterLast("?") else ""
                    // For "a?b=1?c=2" this gives "c=2". With no "?", substringAfterLast returns
                    // the whole URL, so a non-empty URL always leads to showEvent.
                    if (url.isNotEmpty()) {
                        showEvent(url)
                    } else {
                        // A form without an "email" field shows an empty address.
                        val userEmail = it.first["email"] ?: ""
                        // The cast holds because submit builds the inputs as a HashMap, and
                        // HashMap is Serializable, as putSerializable needs.
                        val publicLoginParams = it.first as HashMap<String, String>
                        val bundle = Bundle()
                        bundle.putString(
                            "title",
                            translate("activation.public_login_screen.confirmation_title")
                        )
                        bundle.putString(
                            "message",
                            translate("activation.public_login_screen.confirmation_text")
                        )
                        bundle.putString(
                            "user_email",
                            userEmail
                        )
                        bundle.putString(
                            "button_text",
                            translate("activation.public_login_screen.confirmation_open_email_button")
                        )
                        bundle.putString(
                            "question_text",
                            translate("activation.public_login_screen.confirmation_secondary_text")
                        )
                        bundle.putString(
                            "resend_text",
                            translate("activation.public_login_screen.confirmation_secondary_button_title")
                        )
                        // Marks the confirmation as coming from public login, next to the
                        // parameters that allow the request to be resent.
                        bundle.putBoolean("is_public_activation", true)
                        bundle.putSerializable("public_login_params", publicLoginParams)
                        view.showActivationSuccess(bundle)
                    }
                }

                is NetworkResult.Error -> {
                    // The failure is logged and tracked as Ko before the view shows its error.
                    Logger.error(result.exception)
                    trackLogin(
                        ActivationInfo.Type.PublicLogin,
                        LoginProperty.State.Ko,
                        null
                    )
                    view.showActivationError()
                }

                is NetworkResult.Loading -> {
                    // Loading only logs; the button and form are left unchanged.
                    Logger.trace("activating via public login...")
                }
            }
        }
    }

    override fun onResume() {
        // Same rule as onTextChanged, so returning to the screen restores the right button state.
        if (fields.allRequiredFilled() && areAllLegalRequirementsAccepted()) {
            view.enableButton()
        } else {
            view.disableButton()
        }
    }

    override fun onTextChanged() {
        if (fields.allRequiredFilled() && areAllLegalRequirementsAccepted()) {
            view.enableButton()
        } else {
            view.disableButton()
        }
    }

    /**
     * Stops at the first non-optional field whose view value is blank; an empty map counts as
     * filled.
     */
    private fun Map<String, ActivationInfo.Field>.allRequiredFilled(): Boolean {
        forEach {
            val value = view.getValueFromViewWithTag(it.key)
            if (it.value.optional.not() && value.isBlank()) {
                return false
            }
        }
        return true
    }

}
