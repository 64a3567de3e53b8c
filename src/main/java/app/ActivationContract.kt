package app

import android.os.Bundle
import com.prirero.android.legalrequirements.data.LegalRequirement
import com.prirero.android.models.ActivationInfo
import java.util.ArrayList

/**
 * The presenter ([Callback]) submits and reads activation data; the [View] builds the input fields
 * and shows the result.
 */
interface ActivationContract {

    fun findRadius(value: Int): Radius

    interface Callback : BaseContract.Presenter {
        fun submit()

        fun read()
    }

    interface View : BaseContract.View {

        fun addSpinnerInputField(fieldId: String, fieldValues: List<ActivationInfo.Value>, fieldDescription: String)

        fun addPrireRoPolicies(it: ArrayList<LegalRequirement>)

        fun addTextInputField(fieldType: ActivationInfo.Field.FieldType, fieldId: String, fieldTitle: String, fieldDescription: String)

        fun getValueFromViewWithTag(tag: String): String

        fun showActivationError()

        fun showActivationSuccess(appScriptInfo: Bundle)

        fun showNoticesHtml(description: String)
    }
}
