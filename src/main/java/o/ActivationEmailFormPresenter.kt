package o

import android.os.Bundle
import app.BaseActivationPresenter
import com.prirero.android.activation.data.DsEmailActivationResponse
import com.prirero.android.models.ActivationInfo

class ActivationEmailFormPresenter(
    private val arguments: Bundle?,
    private val formView: EmailFormContract.View
) : BaseActivationPresenter(formView), EmailFormContract.Presenter {

    private val fields = HashMap<String, ActivationInfo.Field>()
    private var token: String = ""
    private var userEmail: String = ""
    /**
     * Always the Standard type; each of its null texts falls back to a default localization key.
     */
    private val activationType = activationTypeFor(ActivationInfo.Type.Standard.id)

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
                formView.displayTitleText(translate(activationType.emailFormCreateTitle ?: "activation.email_login_screen.email_form_create"))
            } else {
                formView.displayTitleText(translate(activationType.emailFormUpdateTitle ?: "activation.email_login_screen.email_form_update"))
            }
            formView.displayButtonText(translate("general.continue"))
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
            arguments.putString("title", translate(activationType.confirmationTitle ?: "activation.email_login_screen.confirmation_title"))
            arguments.putString("message", translate(activationType.confirmationText ?: "activation.email_login_screen.confirmation_text"))
            arguments.putString("user_email", userEmail)
            arguments.putString("button_text", translate(activationType.confirmationOpenEmailButton ?: "activation.email_login_screen.confirmation_open_email_button"))
            arguments.putString("question_text", translate(activationType.confirmationSecondaryText ?: "activation.email_login_screen.confirmation_secondary_text"))
            arguments.putString("resend_text", translate(activationType.confirmationSecondaryButtonTitle ?: "activation.email_login_screen.confirmation_secondary_button_title"))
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
