package o

import android.util.Size
import androidx.camera.core.impl.SessionConfig

/**
 * Contract between the login presenter and view. The top-level members cover surface requests and
 * binding to an OutputLayout.
 */
interface LoginContract {

    fun onSurfaceRequested(
        size: Size,
        config: SessionConfig.IconCompatParcelizer
    )

    fun bind(lifecycle: OutputLayout): Boolean

    fun setEnabled(boolean: Boolean)

    fun getLayout(): OutputLayout

    interface Presenter : BaseContract.BasePresenter {

        fun onAttach()
        fun onDetach()
    }

    interface View : BaseContract.BaseView {

        fun getPasswordInputValue(): String

        fun displayPasswordInputHint(passwordInputHint: String)

        fun showForgotPasswordText()

        fun hideForgotPasswordText()

        fun displayForgotPasswordText(forgotPasswordText: String)

        fun showErrorOnPasswordInputField(errorMessage: String)

        /**
         * Receives the email that the recover-password screen starts with.
         */
        fun showRecoverPasswordFragment(email: String)
    }
}
