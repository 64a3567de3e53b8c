/*
 * Runs an account sign-up screen. On creation it fills labels from activationType, using fixed
 * translation keys when a label is missing, and leaves the button shown but disabled. Each edit to
 * the password, confirmation or strength score re-runs validateInputs, which enables the button
 * only when consent and a matching confirmation are both present. A click sends the sign-up
 * request and observes the result with resultHandler. Success opens the activation-success view
 * with a Bundle, and failure shows an error dialog. Both outcomes are tracked.
 */
package o

import androidx.lifecycle.Observer
import app.AppDependencies
import app.BaseActivationPresenter
import app.RebrandChecker as SdkLogger
import common.Logger as ErrorLog

import android.os.Bundle
import com.prirero.android.activation.account.DsAccountLoginSignUpResponse
import com.prirero.android.models.ActivationInfo
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.utils.analytics.properties.LoginProperty
import kotlinx.coroutines.delay
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class AccountSignUpPresenter private constructor(
  private val sourceName: String,
  private val userEmail: String,
  private val view: ActivityCallbacks.SignUpView,
  logger: SdkLogger
) : BaseActivationPresenter(view, logger), ActivityCallbacks.SignUpActions {

  /**
   * The public constructor passes AppDependencies.rebrandChecker as the logger to the private one,
   * which hands it to BaseActivationPresenter.
   */
  constructor(
    sourceName: String,
    userEmail: String,
    view: ActivityCallbacks.SignUpView
  ) : this(sourceName, userEmail, view, AppDependencies.rebrandChecker)

  /**
   * Resolved once, when the presenter is built. It supplies the consent flag and every label and
   * confirmation text used below.
   */
  private val activationType = activationTypeFor(ActivationInfo.Type.AccountLogin.id)

  /**
   * Lazy, so each click passes this same observer instance to observe. A Success whose data.ok is
   * false is handled like an Error. Loading is only logged, so the progress bar stays up.
   */
  private val resultHandler: Observer<NetworkResult<DsAccountLoginSignUpResponse>> by lazy {
    Observer<NetworkResult<DsAccountLoginSignUpResponse>> { result ->
      when (result) {
        is NetworkResult.Success -> {
          if (result.data.ok) {
            showSignUpSuccess()
          } else {
            showSignUpFailure()
          }
        }
        is NetworkResult.Error -> {
          ErrorLog.report(result.exception)
          showSignUpFailure()
        }
        is NetworkResult.Loading -> {
          ErrorLog.report("account sing up...")
        }
      }
    }
  }

  override fun onViewCreated() {
    // Policies are loaded and shown only when requireLegalConsent is true. validateInputs treats
    // a false flag as consent already given.
    if (activationType.requireLegalConsent) {
      resetLegalRequirementsAcceptance()
      if (legalRequirements.isNotEmpty()) {
        view.addPrireRoPolicies(legalRequirements)
      }
    }

    // A null label from activationType is replaced by a fixed key, and translate is applied either
    // way.
    view.displayPasswordInputHint(
      translate(activationType.passwordLabel ?: "activation.account_login_screen.password_label")
    )

    view.displayPasswordConfirmationInputHint(
      translate(activationType.confirmPasswordLabel ?: "activation.account_login_screen.confirm_password_label")
    )

    view.displayPasswordConfirmNotMatch(
      translate(activationType.hintPasswordKey ?: "activation.account_login_screen.hint_password_match")
    )

    view.displayButtonText(
      translate(activationType.signUpButtonTitle ?: "activation.account_login_screen.signup_button_title")
    )

    // The button starts disabled. Only validateInputs enables it.
    view.hideProgressBar()
    view.showButton()
    view.disableButton()

    activationType.noticesHtml?.let { relNotices ->
      if (relNotices.isNotEmpty()) {
        val i18n = activationInfo.i18n
        view.showNoticesHtml(resourceResolver.translate(relNotices, i18n))
      }
    }
  }

  /**
   * Validation runs again on resume, so the button state matches whatever the fields hold at that
   * moment.
   */
  override fun onResume() {
    validateInputs()
  }

  override fun onSignUpClicked() {
    // The button stays hidden and the progress bar stays shown until showSignUpSuccess or
    // showSignUpFailure reverses both.
    view.hideButton()
    view.showProgressBar()

    ModelFactory.accountModel
      .signUp(userEmail, view.passwordInputValue, currentBrand(), sourceName)
      .observe(view.lifecycleOwner, resultHandler)
  }

  ///////////////////////////////////////////////////////////////////////////
  // DELEGATES
  ///////////////////////////////////////////////////////////////////////////

  private var strengthCheck: Job? = null

  override fun onPasswordChanged(s: String) {
    // A value typed before this one is not scored: its delayed check is cancelled.
    strengthCheck?.cancel()
    // A blank password only shows the hint, and the confirmation is checked against it again.
    if (s.isBlank()) {
      view.displayPasswordDescription("The password must be at least 5 characters long", 2131099806)
      validateInputs()
      return
    }
    // For example, typing "abc" and then "abcd" within 500 ms cancels the first job, so only
    // "abcd" is checked.
    strengthCheck = AppDependencies.scope.launch {
      // Let typing settle before the password is applied.
      delay(500)
      checkPasswordStrength(s)
      validateInputs()
    }
  }

  override fun onConfirmationChanged(s: String) {
    validateInputs()
  }

  /**
   * Example: consent is not required, and both fields hold "secret", so the button is enabled. If
   * the confirmation is blank, the check fails even when the password is blank too.
   */
  fun validateInputs() {
    val hasAcceptedLegals = !activationType.requireLegalConsent || areAllLegalRequirementsAccepted()
    val passwordInput = view.passwordInputValue
    val passwordConfirmInput = view.passwordConfirmationInputValue
    val passwordMatch = passwordConfirmInput.isNotBlank() && passwordConfirmInput.contentEquals(passwordInput)
    if (passwordMatch) {
      view.displayPasswordConfirmMatch("Match")
    } else {
      view.displayPasswordConfirmNotMatch("Passwords must match")
    }

    if (hasAcceptedLegals && passwordMatch) {
      view.enableButton()
    } else {
      view.disableButton()
    }
  }

  /**
   * Scores go through onTextFieldChanged, so each score updates the strength display and also
   * re-runs validation.
   */
  override fun onPasswordScored(score: Int?) = onTextFieldChanged(score)

  override fun onTextFieldChanged(value: Int?) {
    displayPasswordStrength(value)
    validateInputs()
  }

  private fun showSignUpFailure() {
    // The outcome is tracked as Ko before the dialog appears. The button is then shown again so
    // the user can retry.
    trackLogin(ActivationInfo.Type.AccountLogin, LoginProperty.State.Ko, null)
    view.showErrorDialog(
      title = resourceResolver.getString("account.auth_failed.title"),
      message = resourceResolver.getString("account.auth_failed.text"),
      buttonText = resourceResolver.getString("account.auth_failed.button")
    )
    view.showButton()
    view.hideProgressBar()
  }

  private fun showSignUpSuccess() {
    trackLogin(ActivationInfo.Type.AccountLogin, LoginProperty.State.Ok, null)
    // The Bundle holds the translated confirmation texts and the email, with is_account_activation
    // set to true and an empty form-values map.
    val result = Bundle()
    result.putString(
      "title",
      translate(activationType.signUpConfirmationTitle ?: "activation.account_login_screen.sign_up_confirmation_title")
    )
    result.putString(
      "message",
      translate(activationType.signUpConfirmationText ?: "activation.account_login_screen.sign_up_confirmation_text")
    )
    result.putString(
      "button_text",
      translate(activationType.signUpConfirmationOpenEmailButton ?: "activation.account_login_screen.sign_up_confirmation_open_email_button")
    )
    result.putString(
      "question_text",
      translate(activationType.signUpConfirmationSecondaryText ?: "activation.account_login_screen.sign_up_confirmation_secondary_text")
    )
    result.putString(
      "resend_text",
      translate(activationType.signUpConfirmationSecondaryButtonTitle ?: "activation.account_login_screen.sign_up_confirmation_secondary_button_title")
    )
    result.putString("user_email", userEmail)
    result.putBoolean("is_account_activation", true)
    result.putSerializable("form_values_arg", HashMap<String, Any>())
    // The button and progress bar are restored before the success view is shown, as in the failure
    // path.
    view.showButton()
    view.hideProgressBar()
    view.showActivationSuccess(result)
  }
}
