/*
 * Drives an app-lock password screen. It loads lock properties into the view, checks typed
 * passwords against stored user data, and keeps the failed-attempt count in the
 * "appLockPreferences" store under "appLeftAttempts". When that count reaches zero, or the user
 * asks, it creates a ResetCode, saves it, and posts one encrypted reset request per stored
 * account, turning each result into a toast. lockProperties is set only inside the loadProperties
 * callback started by onAttach, so the other handlers, which read it, depend on that callback
 * having run. Recovery work runs in coroutines launched on AppDependencies.scope.
 */
package o

import app.AppDependencies
import com.prirero.android.lock.data.LockProperties
import common.ApiConfig
import common.TranslationHelper
import java.io.IOException
import java.util.Collections
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject

public class LockPresenter private constructor(private val lockController: LockController, private val lockRepository: LockRepository, private val resources: TranslationHelper, dispatcher: CoroutineDispatcher, private val view: SlideOffsetSettler.PasswordView) : LockContract.Presenter {
    private var requestFactory: RumTokenEncoder
    private var settingsStore: LockStore
    /**
     * Cached copy of the stored attempt count, reloaded by refreshRemainingAttempts before every
     * check that uses it.
     */
    private var remainingAttempts: Int = 0
    private lateinit var lockProperties: LockProperties
    /**
     * The code from the latest sendRecoveryEmail run; every mail message built in that run carries
     * this same code.
     */
    private lateinit var resetCode: ResetCode
    /**
     * Builds the presenter from the AppDependencies singletons, a repository over the app database
     * DAO, and Dispatchers.IO.
     */
    public constructor(view: SlideOffsetSettler.PasswordView) : this(AppDependencies.lockController(), LockRepository(AppDependencies.requirePrireRoDb().prireRoDao()), TranslationHelper.getInstance(), Dispatchers.IO, view)
    init {
        this.settingsStore = LockStoreImpl()
        this.requestFactory = RumTokenEncoder.Holder.getInstance()
        LockState.read()
    }
    override fun onAttach() {
        this.lockController.loadProperties { properties ->
            this@LockPresenter.lockProperties = properties
            this@LockPresenter.view.showFingerprintText(this@LockPresenter.resources.getString("app_lock.label.fingerprint"))
            this@LockPresenter.view.showForgotPasswordText(this@LockPresenter.resources.getString("app_lock.label.forgotten_password"))
            this@LockPresenter.view.showPasswordHint(this@LockPresenter.resources.getString("app_lock.label.enter_master_password"))
            this@LockPresenter.view.showEditCodeText(this@LockPresenter.resources.getString("app_lock.label.change_password"))
        }
    }
    override fun onResume() {
        val lockSettings: LockUserData?
        if (this.lockProperties.isFingerprintAllowed && this.lockController.userData != null) {
            lockSettings = this.lockController.userData
            this.view.showFingerprintDialogOnResume(lockSettings!!.useFingerprint)
        } else {
            this.view.disableFingerprintAuth()
        }
    }
    override fun onForgotPasswordClicked() {
        this.view.clearError()
        this.refreshRemainingAttempts()
        // Only a stored count of exactly zero starts a forced recovery here; any other count
        // leaves the click with no further effect.
        if (this.remainingAttempts == 0) {
            AppDependencies.scope.launch {
                this@LockPresenter.sendRecoveryEmail(true)
            }
        }
    }
    override fun onRecoveryRequested(forced: Boolean) {
        AppDependencies.scope.launch {
            this@LockPresenter.sendRecoveryEmail(forced)
        }
    }
    override fun onPasswordEntered(password: String) {
        // An empty entry returns before the counter is touched, so it costs no attempt.
        if (password.isEmpty()) {
            return
        }
        val currentSettings = this.lockController.userData
        this.refreshRemainingAttempts()
        if (currentSettings == null) {
            return
        }
        // On a match, fingerprint use is switched off and saved, and the counter is stored as -1,
        // so the next refresh falls back to maxFailedAttempts before the screen is dismissed.
        if (currentSettings.lockPassword == password) {
            val settings = this.lockController.userData
            if (settings != null) {
                settings.useFingerprint = false
                this.lockController.saveUserData(settings) {
                }
            }
            AppDependencies.preferences("appLockPreferences").edit().putInt("appLeftAttempts", -1).apply()
            this.view.clearError()
            this.view.dismiss { activity ->
                activity!!
            }
            return
        } else {
            // Example: with 3 stored, a wrong entry stores 2 and shows the error formatted with 2;
            // with 1 stored, a wrong entry stores 0 and sends the forced recovery mail instead of
            // an error.
            val i: Int = --remainingAttempts
            AppDependencies.preferences("appLockPreferences").edit().putInt("appLeftAttempts", i).apply()
            if (this.remainingAttempts <= 0) {
                AppDependencies.scope.launch {
                    this@LockPresenter.sendRecoveryEmail(true)
                }
                return
            } else {
                this.view.showError(this.resources.getFormattedString("app_lock.error.password_wrong", this.remainingAttempts))
                return
            }
        }
    }
    /**
     * Example: with nothing stored (-1) and maxFailedAttempts 5 the count becomes 5; with 2 stored
     * it stays 2.
     */
    private fun refreshRemainingAttempts() {
        val remainingAttempts: Int
        // -1 means no attempt count is stored yet, so the configured maximum applies
        remainingAttempts = if (AppDependencies.preferences("appLockPreferences").getInt("appLeftAttempts", -1) == -1) {
            this.lockProperties.maxFailedAttempts
        } else {
            AppDependencies.preferences("appLockPreferences").getInt("appLeftAttempts", -1)
        }
        this.remainingAttempts = remainingAttempts
    }
    /**
     * Encrypts the message, wraps it in token JSON and posts it to the branding-specific reset
     * endpoint. A null email throws, and a null token JSON drops the request silently. enqueue
     * returns at once and the outcome goes to ResponseCallback, which gets a new RecoveryCallback
     * for each request.
     */
    fun sendResetRequest(email: String?, info: MailMessage) {
        val instance: MailRequestContract.ResultListener = RecoveryCallback(this)
        if (email == null) {
            throw RuntimeException("EmailAccount is NULL!")
        }
        val okHttpClient = AppDependencies.okHttpClient
        val encrypted: String = RumTokenEncoder.encryptMessage(info, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCGBJFPfmzQaW+aTk+cGz875Z3i\nKwepYPLZn2Ti10dZY1OyWD64918M2ccIwcCWM5JKWctPlP807PgYRB8wy3+uxDjL\ntdSAmQ04+8LgfGAvuoDDKdDNTNV2Og+Bkm7jk7sUqaSRHrBdqgCi7cf5vs55oVGT\ntQdLS8mOFpBklapDVwIDAQAB")
        // toHttpUrl throws IllegalArgumentException if the joined string is not a valid http or
        // https URL.
        val url: String = (ApiConfig.baseUrl() + ("app-lock/" + this.requestFactory.callbacks.getBranding() + "/reset")).toHttpUrl().newBuilder().build().toString()
        val build: JSONObject? = this.requestFactory.buildTokenJson(encrypted)
        if (build == null) return
        okHttpClient.newCall(Request.Builder().url(url).post(RequestBody.create("application/json".toMediaType(), build.toString())).build()).enqueue(ResponseCallback(instance))
    }
    fun showRecoverySent(email: String, size: Int) {
        var alertStrigen: String
        this.view.hidePasswordField()
        this.view.disableTouchListener()
        // Example: with three accounts, the alert names the first account's email and passes 2 to
        // the others_accounts string.
        if (size > 1) {
            alertStrigen = this.resources.getString("app_lock.error.forced_recovery_sent") + ' ' + email + ' ' + this.resources.getFormattedString("app_lock.error.others_accounts", size - 1)
        } else {
            alertStrigen = this.resources.getString("app_lock.error.forced_recovery_sent") + ' ' + email
        }
        // trimIndent drops the blank first and last lines and the shared indent, leaving the
        // alert, an empty line, then the recovery hint.
        this.view.showAlertText(("\n            " + alertStrigen + "\n            \n            " + this.resources.getString("app_lock.error.hint_recover") + "\n            ").trimIndent())
        this.view.setToolbarMenuResetMode()
    }
    override fun onStart() {
        // The account check runs in the background while the counter is refreshed at once; a count
        // of zero triggers forced recovery.
        AppDependencies.scope.launch {
            this@LockPresenter.checkRecoveryAvailability()
        }
        this.refreshRemainingAttempts()
        if (this.remainingAttempts == 0) {
            AppDependencies.scope.launch {
                this@LockPresenter.sendRecoveryEmail(true)
            }
        }
    }
    private suspend fun checkRecoveryAvailability() {
        // first() takes the repository's current emission; a null or empty account list turns off
        // the recover-password option.
        if (this.lockRepository.accounts().distinctUntilChanged().first().isNullOrEmpty()) {
            this.view.disableRecoverPassword()
        }
    }
    /**
     * With no accounts, nothing is sent and nothing is shown. Otherwise the code is saved under
     * "resetAppCode" before any request, and every account gets a request. Only the first
     * account's email reaches the view.
     */
    private suspend fun sendRecoveryEmail(forced: Boolean) {
        this.lockRepository.accounts().distinctUntilChanged().first().let { accountEntities ->
            var email = ""
            if (!accountEntities.isEmpty()) {
                this@LockPresenter.settingsStore
                val resetCode = ResetCode()
                AppDependencies.preferences("appLockPreferences").edit().putString("resetAppCode", resetCode.toString()).apply()
                this@LockPresenter.resetCode = resetCode
                accountEntities.iterator().forEach {
                    val info = MailMessage(JSONObject().put("code", this@LockPresenter.resetCode.code).put("email", it.email).toString())
                    if (email.isEmpty()) {
                        email = it.email
                    }
                    this@LockPresenter.sendResetRequest(it.email, info)
                }
                // A forced run swaps the screen into the reset alert state; a requested run only
                // shows a toast.
                if (forced) {
                    this@LockPresenter.showRecoverySent(email, accountEntities.size)
                } else {
                    this@LockPresenter.view.showToastMessage(this@LockPresenter.resources.getString("app_lock.forgot_password.email_sent"))
                }
            }
        }
    }
    /**
     * Turns each request's outcome into a toast, so N accounts can produce up to N toasts, on top
     * of the toast from an unforced run.
     */
    class RecoveryCallback(private val presenter: LockPresenter) : MailRequestContract.ResultListener {

        override fun onSuccess() {
            presenter.view.showToastMessage(
                presenter.resources.getString("app_lock.forgot_password.email_sent")
            )
        }

        override fun onError(IOException: IOException?) {
            presenter.view.showToastMessage(
                presenter.resources.getString("app_lock.forgot_password.general_error")
            )
        }
    }
    internal class EmptyTask private constructor() : Runnable {
        lateinit var target: LockPresenter
        constructor(target: LockPresenter) : this() {
            this.target = target
        }
        /**
         * Builds an empty list and discards it, so running this task changes nothing.
         */
        override fun run() {
            Collections.emptyList<Any>()
        }
    }
}
