package app

import android.os.Bundle
import com.prirero.android.legalrequirements.data.LegalRequirement
import com.prirero.android.models.ActivationInfo
import com.prirero.android.utils.analytics.properties.LoginProperty
import java.util.ArrayList
import app.ActivationContract as BaseContract

/**
 * The presenter ([Callback]) submits and reads activation data; the [View] builds the input fields
 * and shows the result.
 */
interface ActivationContract {

    /** What every activation presenter does: it starts once its view is ready. */
    interface Presenter {
        fun onStart()
    }

    /** The activation page screen (ActivationPageFragment): texts, button, progress, dialogs, navigation. */
    interface ActivationView : ItemProvider.MainView

    /** The activation page's presenter: it runs the activation of an event code once its policies are accepted. */
    interface ActivationPresenter : Presenter {
        fun onEventCode(code: String)

        /** The view is gone; observers end with the view's lifecycle. */
        fun destroy() {}
    }

    /** Tracks logins and PIN activations, themes the page and keeps the password scores it checked. */
    interface Tracker : ActivationPresenter {
        fun trackLogin(type: ActivationInfo.Type, state: LoginProperty.State, code: Int?)

        fun trackPinActivation(type: ActivationInfo.Type, state: LoginProperty.State, code: Int?)

        fun clearPasswordScores()

        fun applyTheme()
    }

    /** The public login form's presenter (PublicLoginPresenter): builds the form, submits it, keeps the button state. */
    interface PublicLoginPresenter : Presenter {
        fun populate()

        fun submit()

        fun onResume()

        fun onTextChanged()
    }

    interface Callback : BaseContract.Presenter {
        fun submit()

        fun read()
    }

    interface View : ItemProvider.MainView {

        fun addSpinnerInputField(fieldId: String, fieldValues: List<ActivationInfo.Value>, fieldDescription: String)

        fun addPrireRoPolicies(it: ArrayList<LegalRequirement>)

        fun addTextInputField(fieldType: ActivationInfo.Field.FieldType, fieldId: String, fieldTitle: String, fieldDescription: String)

        fun getValueFromViewWithTag(tag: String): String

        fun showActivationError()

        fun showActivationSuccess(appScriptInfo: Bundle)

        fun showNoticesHtml(description: String)
    }
}
