/*
 * Drives an email activation screen: loadArguments reads the flags, email, PIN token and form
 * values from the arguments Bundle, and updateViews fills the view from the same Bundle.
 * loadArguments must run before the other methods, because activationType and email are lateinit.
 * A resend starts a password reset, a public-login request or an email activation callback,
 * depending on the flags, and the reset callbacks restore the resend text afterwards. A typed PIN
 * is sent to the account model together with the token and form values, and the result goes to a
 * lazily built AccountSaver.
 */
package o

import android.os.Bundle
import app.BaseActivationPresenter
import com.prirero.android.utils.analytics.properties.LoginProperty
import common.NetworkInfo
import com.prirero.android.activation.data.EmailPinRequestData
import com.prirero.android.models.ActivationInfo

class EmailActivationPresenter(
    private val identifier: String,
    val arguments: Bundle?,
    val view: EmailActivationContract.View
) : BaseActivationPresenter(view), EmailActivationContract.Presenter {

    class ActivationArgs(var kind: Int, var factory: Any? = null, var bundle: Bundle? = null) {

        /**
         * Takes only kind and leaves factory and bundle null.
         */
        constructor(kind: Int) : this(kind, null, null)
    }

    /**
     * Created on first use in validateToken, and the same instance then receives every later
     * validation result.
     */
    private val observer by lazy(AccountSaver(this@EmailActivationPresenter))

    private var isAccountActivation = false
    private var isRecoverPassword = false
    private var isPublicLogin = false
    lateinit var activationType: ActivationInfo.ActivationType

    lateinit var email: String
    var pinToken = ""

    private var formValues: HashMap<String, String> = HashMap()

    override fun loadArguments() {
        // arguments must be non-null here, or the !! throws. After that check, the later reads in
        // this method are smart-cast and need no !!.
        isRecoverPassword = arguments!!.getBoolean("is_recover_password", false)
        isAccountActivation = arguments.getBoolean("is_account_activation")
        isPublicLogin = arguments.getBoolean("is_public_activation")

        // Account activation and password recovery both map to AccountLogin and are checked before
        // public login; for example, if is_recover_password and is_public_activation are both
        // true, the result is AccountLogin.
        activationType = when {
            isAccountActivation || isRecoverPassword -> activationTypeFor(ActivationInfo.Type.AccountLogin.id)
            isPublicLogin -> activationTypeFor(ActivationInfo.Type.PublicLogin.id)
            else -> activationTypeFor(ActivationInfo.Type.Standard.id)
        }
        email = arguments.getString("user_email", "")

        // A non-empty temporary token means a PIN was already requested, so the PIN entry is shown
        // at once.
        pinToken = arguments.getString("temporary_pin_token", "")
        if (pinToken.isNotEmpty()) {
            view.showPinLayout()
        }
        (arguments.getSerializable("form_values_arg") as HashMap<String, String>?)?.let {
            // The map is replaced only when the Bundle holds one; otherwise the empty map remains.
            formValues = it
        }
    }

    override fun updateViews() {
        // When arguments is null, nothing is displayed.
        arguments?.run {
            view.displayTitleText(arguments.getString("title", ""))
            // A missing message becomes the empty string. Each {0} becomes a blank line followed
            // by the email, so "Sent{0}" turns into "Sent", two newlines, then the address.
            view.displayDescriptionText((getString("message") ?: "").replace("{0}", "\n\n${email}"))
            // The question is shown only while no PIN token is held.
            if (pinToken.isBlank()) {
                view.displayQuestionText(arguments.getString("question_text", ""))
            }
            view.hideProgressBar()
            view.displayOpenEmailText(arguments.getString("button_text", ""))
            view.displayResendText(arguments.getString("resend_text", ""))
        } ?: return
    }

    override fun onResendClicked() {
        if (NetworkInfo.isConnected()) {
            view.hideResendText()
            view.showProgressBar()
            // Password recovery is checked first, so it wins over public login when both flags are
            // set; all other cases fall through to the email activation callback.
            when {
                isRecoverPassword -> resetPassword(email, identifier)
                isPublicLogin -> {
                    // No request is sent when the activation type has no endpoint.
                    if (activationType.endpoint != null) {
                        val endpoint = activationType.endpoint!!
                        @Suppress("UNCHECKED_CAST")
                        val params = arguments!!.getSerializable("public_login_params") as HashMap<String, String>
                        // public_login_params must be in the Bundle as a HashMap, or the non-null
                        // cast on the line above throws.
                        PublicLoginRequest(endpoint, params, this).execute()
                    }
                }
                else -> EmailActivationCallback(this).execute(email, BaseActivationPresenter.currentPageIndex)
            }
        } else {
            view.showNoInternetDialog()
        }
    }

    override fun onOpenEmailClicked() {
        view.openEmailApp()
    }

    override fun onResetPasswordSucceeded() {
        view.hideProgressBar()
        view.showResendText()
        showResendDialog()
    }

    override fun onResetPasswordFailed() {
        view.hideProgressBar()
        view.showResendText()
        val res = "Error, check your email and try again :("
        view.showToastMessage(res)
    }

    override fun validateToken(code: CharSequence) {
        val emailPinRequestData = EmailPinRequestData(code.toString(), pinToken, formValues)
        // The base presenter's currentPageIndex is sent with the request. Results reach observer,
        // which is tied to the view's lifecycle owner.
        ModelFactory.accountModel.validateTokenInvitation(emailPinRequestData, BaseActivationPresenter.currentPageIndex)
            .observe(view.lifecycleOwner, observer)
    }

    override fun updateResendText() {
        view.displayResendText(arguments?.getString("resend_text", ""))
    }

    fun showResendDialog() {
        // The title and message come from the activation type when they are set, and from default
        // keys otherwise; all three strings go through translate.
        view.showDialog(
            translate(activationType.emailResendDialogTitle ?: "activation.email_login_screen.dialog_title"),
            translate(
                activationType.emailResendDialogMessage ?: "activation.email_login_screen.dialog_message"
            ),
            translate("general.ok"),
            null,
            null
        )
    }

    /** Tracks the PIN activation under the page type's id (the standard type when the id names none). */
    fun trackActivation(typeId: String?, state: LoginProperty.State, code: Int?) {
        trackPinActivation(ActivationInfo.Type.values().firstOrNull { it.id == typeId } ?: ActivationInfo.Type.Standard, state, code)
    }
}
