package common

import android.os.Bundle
import androidx.camera.core.impl.Config
import com.prirero.android.models.ActivationInfo

/**
 * A [Config] whose options can be written.
 */
interface WritableConfig : Config {

    /**
     * View side of the activation form.
     */
    interface ActivationView : MvpContract.BaseView {

        fun addTextInputField(fieldType: ActivationInfo.Field.FieldType, id: String, label: String, placeholder: String)

        fun addSpinnerInputField(id: String, values: List<ActivationInfo.Value>, label: String)

        fun showActivationSuccess(bundle: Bundle)

        /**
         * Reads back the current value of the input field that was added under this id.
         */
        fun getValueFromViewWithTag(id: String): String
    }

    interface ActivationPresenter : MvpContract.BasePresenter {
        fun reset()
    }

    /**
     * Stores the value for the given option.
     */
    fun <ValueT> setOption(
        option: Config.Option<ValueT>,
        value: ValueT
    )

    /**
     * Stores the value for the given option with the given priority.
     */
    fun <ValueT> setOption(
        option: Config.Option<ValueT>,
        priority: Config.OptionPriority,
        value: ValueT
    )
}
