package o

import com.prirero.android.legalrequirements.data.LegalRequirement
import com.prirero.android.models.ActivationInfo

import java.util.ArrayList

interface FloatValueSpec {
    interface ActivationView : BaseContract.View {
        fun showNoticesHtml(html: String)
        fun addPrireRoPolicies(legalRequirements: ArrayList<LegalRequirement>)
        /**
         * The result is nullable, so callers must handle a missing value.
         */
        fun getValueFromViewWithTag(tag: String): String?
        fun showErrorOnTextInputFieldWithTag(tag: String, error: String)
        fun installEvent(code: String)
        fun addSpinnerInputField(fieldId: String, options: List<ActivationInfo.Value>, userFriendlyName: String)
        fun addTextInputField(type: ActivationInfo.Field.FieldType, fieldId: String, userFriendlyName: String)
    }

    interface DismissableView : BaseContract.Presenter {
        fun dismiss()
    }

    /**
     * Implementations supply all four operations; the interface fixes only their signatures.
     */
    fun valueAt(time: Long, value: Float, other: Float): Float

    fun combine(value: Float, other: Float): Float

    fun toBits(value: Float): Long

    fun scaleBy(seed: Long, distance: Float): Float
}
