/*
 * Groups two view contracts: an email-input screen built on the main view, and a text-result
 * callback built on the activation view.
 */
package app

import android.graphics.Matrix
import android.os.Bundle

interface FrameInfo {

    interface EmailInput : ItemProvider.MainView {
        var emailInputValue: String
        fun displayEmailInputHint(emailInputHint: String)
        fun showErrorOnEmailInputField(errorMessage: String)
        fun showRecoverSuccess(bundle: Bundle)
    }

    interface StringCallback : ItemProvider.ActivationView {
        fun onText(resultData: String?)
    }
}
