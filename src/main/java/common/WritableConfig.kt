/*
 * Groups two nested contracts for an activation form. The view adds text and spinner fields, reads
 * values by id and shows success, and the presenter adds reset.
 */
package common

import app.ItemProvider
import app.ActivationContract

import android.os.Bundle
import com.prirero.android.models.ActivationInfo

/**
 * A [Config] whose options can be written.
 */
interface WritableConfig {

    /**
     * View side of the activation form.
     */
    interface ActivationView : ItemProvider.MainView {

        fun addTextInputField(fieldType: ActivationInfo.Field.FieldType, id: String, label: String, placeholder: String)

        fun addSpinnerInputField(id: String, values: List<ActivationInfo.Value>, label: String)

        fun showActivationSuccess(bundle: Bundle)

        fun getValueFromViewWithTag(id: String): String
    }

    interface ActivationPresenter : ActivationContract.Presenter {
        fun reset()
    }

}
