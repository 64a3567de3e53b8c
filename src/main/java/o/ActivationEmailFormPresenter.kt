package o

import android.os.Bundle
import com.prirero.android.activation.data.DsEmailActivationResponse
import com.prirero.android.models.ActivationInfo

class ActivationEmailFormPresenter private constructor(
    private val arguments: Bundle?,
    private val formView: EmailFormContract.View,
    logger: AppLogger
) : NoOpSystemInfoProvider(formView, logger), EmailFormContract.Presenter {

    constructor(arguments: Bundle?, formView: EmailFormContract.View) :
        this(arguments, formView, ServiceLocator.logger())

    private val fields = HashMap<String, ActivationInfo.Field>()
    private var token: String = ""
    private var userEmail: String = ""
    /**
     * Always the Standard type; each of its null texts falls back to a default localization key.
     */
    private val activationType = ActivationInfo.Type.Standard.id.toActivationType()

    override fun loadForm() {
        val activationResponse: DsEmailActivationResponse? =
            arguments?.getParcelable("email_activation_response_arg")
        if (activationResponse != null) {
            token = activationResponse.token
            // The !! holds because arguments was non-null to yield the response; a missing email
            // becomes "".
            userEmail = arguments!!.getString("email_user_arg", "")
            // Orders entries by their Field value; toMap keeps that order, which fixes the order
            // of the added inputs.
            val displayedFields = activationResponse.form
                .toList()
                .sortedWith(compareBy { it.second })
                .toMap()
            displayedFields.forEach { (name, field) ->
                fields[name] = field
                if (ActivationInfo.Field.FieldType.fromString(field.type) == ActivationInfo.Field.FieldType.Select) {
                    formView.addSpinnerInputField(name, field.values, field.label)
                } else {
                    formView.addTextInputField(ActivationInfo.Field.FieldType.fromString(field.type), name, field.label, field.placeholder)
                }
            }
            // Starts disabled until onFormChanged finds every required field filled.
            formView.disableButton()
            if (activationResponse.createAccount) {
                formView.displayTitleText((activationType.emailFormCreateTitle ?: "activation.email_login_screen.email_form_create").localize())
            } else {
                formView.displayTitleText((activationType.emailFormUpdateTitle ?: "activation.email_login_screen.email_form_update").localize())
            }
            formView.displayButtonText("general.continue".localize())
        }
    }

    override fun submit() {
        if (isFormValid()) {
            val result = HashMap<String, String>()
            // Every field is read, optional ones included, and keyed by its form name.
            fields.forEach { (id, _) ->
                val data: String = formView.getValueFromViewWithTag(id)
                result[id] = data
            }

            val arguments = Bundle()
            arguments.putString("title", (activationType.confirmationTitle ?: "activation.email_login_screen.confirmation_title").localize())
            arguments.putString("message", (activationType.confirmationText ?: "activation.email_login_screen.confirmation_text").localize())
            arguments.putString("user_email", userEmail)
            arguments.putString("button_text", (activationType.confirmationOpenEmailButton ?: "activation.email_login_screen.confirmation_open_email_button").localize())
            arguments.putString("question_text", (activationType.confirmationSecondaryText ?: "activation.email_login_screen.confirmation_secondary_text").localize())
            arguments.putString("resend_text", (activationType.confirmationSecondaryButtonTitle ?: "activation.email_login_screen.confirmation_secondary_button_title").localize())
            arguments.putBoolean("is_account_activation", false)
            arguments.putString("temporary_pin_token", token)
            arguments.putSerializable("form_values_arg", result)
            formView.showButton()
            formView.showActivationSuccess(arguments)
        }
    }

    override fun onFormChanged() {
        if (isFormValid()) {
            formView.enableButton()
        } else {
            formView.disableButton()
        }
    }

    /**
     * Returns false at the first required field whose value is empty or whitespace only; optional
     * fields are never checked.
     */
    private fun isFormValid(): Boolean {
        fields.forEach { (id, field) ->
            val data: String = formView.getValueFromViewWithTag(id)
            if (!field.optional && data.isBlank()) {
                return false
            }
        }
        return true
    }
}
