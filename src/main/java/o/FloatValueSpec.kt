/*
 * Declares contracts for an activation screen, nested in one interface. The view contract renders
 * HTML notices and policy entries, builds text and spinner input fields from field descriptions,
 * and reads or flags those fields by tag. Two presenter contracts extend
 * ActivationContract.Presenter.
 */
package o

import app.ItemProvider
import app.ActivationContract

import com.prirero.android.legalrequirements.data.LegalRequirement
import com.prirero.android.models.ActivationInfo

import java.util.ArrayList

interface FloatValueSpec {
    interface ActivationView : ItemProvider.MainView {
        fun showNoticesHtml(html: String)
        fun addPrireRoPolicies(legalRequirements: ArrayList<LegalRequirement>)
        /**
         * Fields are addressed by a string tag here and in the error call below, not by object
         * reference.
         */
        fun getValueFromViewWithTag(tag: String): String
        fun showErrorOnTextInputFieldWithTag(tag: String, error: String)
        fun installEvent(code: String?)
        fun addSpinnerInputField(fieldId: String, options: List<ActivationInfo.Value>, userFriendlyName: String)
        fun addTextInputField(type: ActivationInfo.Field.FieldType, fieldId: String, userFriendlyName: String)
    }

    /** The third-party login page's presenter (o.ThirdPartyLoginPresenter). */
    interface ThirdPartyLoginPresenter : ActivationContract.Presenter {
        fun setUpView()
        fun submit()
        fun refreshButtonState()
    }

    interface DismissableView : ActivationContract.Presenter {
        fun dismiss()
    }

}
