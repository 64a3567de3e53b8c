/*
 * Declares the e-mail activation form's calls: the view adds text and spinner fields, each with an
 * id, reads a field's value back by an id string, and shows success with a Bundle; the presenter
 * loads, submits and reacts to changes.
 */
package o

import android.os.Bundle
import app.ItemProvider
import com.prirero.android.models.ActivationInfo

/** The e-mail activation's form page (ActivationEmailFormFragment) and its presenter (ActivationEmailFormPresenter). */
interface EmailFormContract {

    interface View : ItemProvider.MainView {
        fun addTextInputField(fieldType: ActivationInfo.Field.FieldType, id: String, label: String, placeholder: String)
        fun addSpinnerInputField(id: String, values: List<ActivationInfo.Value>, label: String)
        fun getValueFromViewWithTag(id: String): String
        fun showActivationSuccess(params: Bundle)
    }

    interface Presenter {
        fun loadForm()
        fun submit()
        fun onFormChanged()
    }
}
