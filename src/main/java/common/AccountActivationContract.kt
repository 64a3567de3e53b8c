package common

import android.hardware.camera2.CameraDevice
import androidx.camera.core.impl.SessionConfig
import com.prirero.android.legalrequirements.data.LegalRequirement

/**
 * Implementations must provide the camera-session members as well as the nested Presenter and View
 * contracts.
 */
interface AccountActivationContract {

	fun submitRequests(requests: List<SessionRequest>)

	fun getSessionConfig(): SessionConfig

	fun close()

	fun setSessionConfig(sessionConfig: SessionConfig)

	fun open(sessionConfig: SessionConfig, cameraDevice: CameraDevice, opener: SessionOpener): SessionFuture<Void>

	fun cancelRequests()

	fun getRequests(): List<SessionRequest>

	fun release(abort: Boolean): SessionFuture<Void>

	/**
	 * Each email or consent change should be reported so the continue button state stays current.
	 */
	interface Presenter : BasePresenter {
		fun onLegalConsentChanged()
		fun onCheckCancelled()
		fun onEmailChanged(email: String)
	}

	interface View : BaseView {
		val emailInputValue: String

		fun addPrireRoPolicies(legalRequirements: ArrayList<LegalRequirement>)
		fun showExistingAccount(email: String)
		fun showNewAccount(email: String)
		fun showNoticesHtml(html: String)
		fun displayEmailInputHint(emailInputHint: String)
		fun showErrorOnEmailInputField(errorMessage: String)
	}
}
