/*
 * Runs the activation page's logic between its view and the shared activation, password and
 * legal-requirement models. trackActivationPageOpened loads the activation info online or offline,
 * and activationInfoObserver stores it in the companion's static state. It then either activates a
 * public app or shows the welcome screen. Results arrive through lazily built LiveData observers
 * tied to the view's lifecycle owner, and they end in open hooks that subclasses override. The
 * companion holds the current page index, the activation info and the legal requirements, which
 * every presenter instance shares.
 */
package app

import androidx.lifecycle.Observer
import androidx.lifecycle.map
import com.prirero.android.activation.data.DsAccountLoginPasswordCheckResponse
import com.prirero.android.activation.data.DsAccountLoginPasswordRecoveryResponse
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.fragments.sync.SyncFragment
import com.prirero.android.fragments.sync.data.SyncParams
import com.prirero.android.legalrequirements.LegalRequirementsManager
import com.prirero.android.legalrequirements.data.LegalRequirement
import com.prirero.android.models.ActivationInfo
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.utils.analytics.events.LoginEvent
import com.prirero.android.utils.analytics.events.PinActivationEvent
import com.prirero.android.utils.analytics.properties.LoginProperty
import common.Logger
import common.NetworkInfo
import common.TranslationHelper
import o.AnalyticsTracker
import o.ModelFactory
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * Presentation logic for the activation page: loads the activation info,
 * the brand's legal requirements and password strength scores, and tracks
 * login and PIN activation attempts.
 */
open class BaseActivationPresenter @JvmOverloads constructor(
    private val view: ItemProvider.MainView,
    private val logger: RebrandChecker = AppDependencies.rebrandChecker
) : ActivationContract.Tracker {

    /**
     * A shared translator. resolveText uses it with the page's i18n data, and showEvent uses it
     * with plain keys only.
     */
    val resourceResolver: TranslationHelper = TranslationHelper.getInstance()

    private val themeHelper: ThemeHelper = ThemeHelper.instance()

    protected var searchResultEnabled: Boolean = true

    /**
     * Caches scores by password text. passwordCheckObserver fills it, checkPasswordStrength reads
     * it, and clearPasswordScores empties it, so checking the same text twice makes one request.
     */
    private val passwordScores = HashMap<String, Int>()

    /**
     * The fallback background colour string, parsed with Color.parseColor in both branches of
     * applyTheme.
     */
    private val defaultTheme = "#FFFB4F15"

    companion object {
        /**
         * Only showActivationPage can write this, and activationTypeFor reads it to find the
         * current page.
         */
        var currentPageIndex: Int = 0
            private set
        /**
         * activationInfoObserver assigns this. isPublicAppActivation and resolveText with a
         * non-null key read it without checking, so they need the info loaded first, while
         * activationTypeFor checks first.
         */
        lateinit var activationInfo: ActivationInfo
        /**
         * loadLegalRequirements replaces the whole list on success or when requirements are
         * missing; a failed download keeps the old list.
         */
        var legalRequirements: ArrayList<LegalRequirement> = arrayListOf()

        @JvmStatic
        fun resetLegalRequirementsAcceptance() {
            // Only the flags on the objects in the current list are cleared; the list itself
            // stays.
            for (requirement in legalRequirements) {
                requirement.isAccepted = false
            }
        }

        /**
         * An empty list gives true, so after onDownloadMissing every requirement counts as
         * accepted.
         */
        @JvmStatic
        fun areAllLegalRequirementsAccepted(): Boolean = legalRequirements.all { it.isAccepted }

        // Persists the ids of the accepted legal requirements and returns them
        @JvmStatic
        fun storeAcceptedLegalRequirementIds(): Set<String> {
            // Repeated ids collapse in the set: accepted a, rejected b and accepted a give {a}.
            val acceptedIds = legalRequirements.filter { it.isAccepted }.map { it.id }.toSet()
            // The ids are stored before they are returned, so callers get the set that was just
            // saved.
            AppDependencies.legalRequirementsManager.storeAppLegalRequirementsAcceptedIds(acceptedIds)
            return acceptedIds
        }

        @JvmStatic
        fun isOnlineAvailable(): Boolean = NetworkInfo.isConnected()

        /**
         * Example: universalAppMode false, publicApp true and a non-null publicAppUrl give true.
         * Universal mode gives false whatever the other two fields hold.
         */
        @JvmStatic
        fun isPublicAppActivation(): Boolean =
            !activationInfo.universalAppMode && activationInfo.publicApp && activationInfo.publicAppUrl != null

        // The current page when it has the given type, otherwise an empty activation type
        @JvmStatic
        fun activationTypeFor(type: String): ActivationInfo.ActivationType {
            // All three checks must pass. With two pages and currentPageIndex 2, the size check
            // fails and a new empty ActivationType is returned instead of throwing.
            if (::activationInfo.isInitialized &&
                activationInfo.pages.size > currentPageIndex &&
                activationInfo.pages[currentPageIndex].type == type
            ) {
                return activationInfo.pages[currentPageIndex]
            }
            return ActivationInfo.ActivationType()
        }
    }

    /**
     * One observer instance, built on first use, serves every LiveData that checkPasswordStrength
     * creates.
     */
    private val passwordCheckObserver: Observer<Pair<String, NetworkResult<*>>> by lazy {
        Observer<Pair<String, NetworkResult<*>>> {
            // The password travels with each result, so the score is cached under the exact text
            // that was checked, even when requests overlap.
            val (password, result) = it
            when (result) {
                is NetworkResult.Success<*> -> {
                    // The cast expects every successful payload to be a password-check response.
                    val data = result.data as DsAccountLoginPasswordCheckResponse
                    val score = data.score
                    // The score is cached before the hook runs, so a check of the same text from
                    // inside the hook is answered from the cache.
                    passwordScores.put(password, score)
                    onPasswordScored(score)
                }

                is NetworkResult.Error -> {
                    Logger.error(result.exception)
                }

                is NetworkResult.Loading -> {
                    Logger.trace("checking password strength...")
                }
            }
        }
    }

    /**
     * The score is nullable because cache hits pass the Int? from the map lookup.
     */
    open fun onPasswordScored(score: Int?) {
    }

    private val resetPasswordObserver: Observer<NetworkResult<*>> by lazy {
        Observer<NetworkResult<*>> { result ->
            when (result) {
                is NetworkResult.Success<*> -> {
                    // A reply with ok false and a network error both end in onResetPasswordFailed;
                    // Loading only logs.
                    val ok = (result.data as DsAccountLoginPasswordRecoveryResponse).ok
                    if (ok) onResetPasswordSucceeded() else onResetPasswordFailed()
                }

                is NetworkResult.Error -> {
                    Logger.error(result.exception)
                    onResetPasswordFailed()
                }

                is NetworkResult.Loading -> {
                    Logger.trace("reset password...")
                }
            }
        }
    }

    open fun onResetPasswordFailed() {
    }

    open fun onResetPasswordSucceeded() {
    }

    /*
     * Stores the loaded activation info. Without a connection the
     * failure texts and the button are shown instead.
     */
    private val activationInfoObserver: Observer<NetworkResult<*>> by lazy {
        Observer<NetworkResult<*>> { result ->
            when (result) {
                is NetworkResult.Success<*> -> {
                    val data = result.data as ActivationInfo
                    // The info is stored before any branch, even when it was loaded offline, so
                    // isPublicAppActivation and resolveText can read it below.
                    activationInfo = data
                    // The connection is checked again when the result arrives, because the info
                    // may have come from the offline loader.
                    if (isOnlineAvailable()) {
                        onActivationInfoLoaded()
                    }
                    else {
                        Logger.debug("No Internet connection")
                        // Without a connection the progress bar goes and the button is shown and
                        // enabled. The texts come through resolveText, which uses the i18n of the
                        // info stored just above.
                        view.hideProgressBar()
                        view.showButton()
                        view.enableButton()
                        view.displayTitleText(resolveText("activation.welcome_screen.welcome_fail_title"))
                        view.displayDescriptionText(resolveText("activation.welcome_screen.welcome_fail_text"))
                        view.displayButtonText(resolveText("activation.welcome_screen.welcome_fail_button"))
                    }
                }

                is NetworkResult.Error -> {
                    Logger.error(result.exception)
                    result.exception.message
                    // Errors reach subclasses only through onActivationFailed, after logging.
                    onActivationFailed()
                }

                is NetworkResult.Loading -> {
                    Logger.trace("loading activation...")
                }
            }
        }
    }

    /** The text of an i18n key for the page (see [resolveText]); the key itself when there is none. */
    fun translate(key: String?): String = resolveText(key) ?: key.orEmpty()

    /** A screen the presenter's view opened has returned. */
    open fun onActivityResult(requestCode: Int, resultCode: Int) {
    }

    /**
     * A non-null key is translated against the loaded activationInfo.i18n; a null key goes to the
     * one-argument translate.
     */
    fun resolveText(key: String?): String {
        return if (key != null) {
            return resourceResolver.translate(key, activationInfo.i18n)
        }
        else {
            resourceResolver.translate(key)
        }
    }

    /** As ActivationViewModel orders it: a public app is activated with its (stored or fetched) code, else the welcome screen shows. */
    open fun onActivationInfoLoaded() {
        // Runs after activationInfoObserver has stored the info. Public-app activation starts the
        // activation-code flow, and any other case shows the welcome screen.
        if (isPublicAppActivation()) {
            activateViaPublicApp2()
        } else {
            showWelcomeScreen()
        }
    }

    open fun onActivationFailed() {
    }

    private val publicAppObserver: Observer<NetworkResult<*>> by lazy {
        // A successful response is logged as an Ok login with no code, and its String payload is
        // opened as an event through showEvent. An error is logged as Ko, and no hook is called.
        Observer<NetworkResult<*>> { result ->
            when (result) {
                is NetworkResult.Success<*> -> {
                    trackLogin(ActivationInfo.Type.PublicApp, LoginProperty.State.Ok, null)
                    showEvent(result.data as String)
                }

                is NetworkResult.Error -> {
                    Logger.error(result.exception)
                    trackLogin(ActivationInfo.Type.PublicApp, LoginProperty.State.Ko, null)
                }

                is NetworkResult.Loading -> Logger.trace("loading activation code...")
            }
        }
    }

    override fun onStart() {
    }

    /** Whether the page stands ready for the user's activation (the landing page's welcome screen). */
    private var ready = false

    /**
     * Only this setter changes the flag; onWelcomeScreenShown does not touch it.
     */
    fun setReady(ready: Boolean) {
        this.ready = ready
    }

    fun isReady(): Boolean = ready

    /** Shows the page's first screen once the activation info is loaded (the landing page's welcome). */
    open fun showWelcomeScreen() {
    }

    /** The welcome screen stands: the page is ready. */
    fun onWelcomeScreenShown() {
        // Forwards to onReady without changing the ready flag.
        onReady()
    }

    open fun onReady() {
    }

    /** The activation info is loaded and no public-app activation runs: the page can go on. */
    open fun onLoaded() {
    }

    /** Loading or activating failed, with the reason to show (null: nothing to show). */
    open fun onError(reason: String?) {
    }

    /** The user left a screen this page opened without finishing it. */
    open fun onCanceled() {
    }

    /** The activation model's own check: its loaded info names a public app to activate. */
    fun canActivateViaPublicApp2(): Boolean = ModelFactory.activationModel.canActivateWithPublicApp.value

    /** Activates the public app with the activation info the model loaded. */
    fun activateViaPublicApp2() {
        // Each call adds a new observation of the same shared observer, scoped to the view's
        // lifecycle owner.
        ModelFactory.activationModel.activateViaPublicApp().observe(view.lifecycleOwner, publicAppObserver)
    }

    final override fun trackLogin(type: ActivationInfo.Type, state: LoginProperty.State, code: Int?) {
        val eventTracker = AnalyticsTracker.getInstance()
        val brand = currentBrand()
        val loginEvent = LoginEvent(type, brand, state, code)

        // The event is always built, but it is sent only when the tracker accepts it and
        // do-not-track is off.
        if (AnalyticsTracker.isValid(loginEvent) && !AnalyticsTracker.isDoNotTrack()) {
            eventTracker.track(loginEvent)
        }
    }

    final override fun trackPinActivation(type: ActivationInfo.Type, state: LoginProperty.State, code: Int?) {
        val eventTracker = AnalyticsTracker.getInstance()
        val brand = currentBrand()
        val pinLoginEvent = PinActivationEvent(type, brand, state, code)

        // Same rule as trackLogin, but it builds a PinActivationEvent.
        if (AnalyticsTracker.isValid(pinLoginEvent) && !AnalyticsTracker.isDoNotTrack()) {
            eventTracker.track(pinLoginEvent)
        }
    }


    /**
     * A stored id takes priority over the app's branding. This brand is used for tracking, legal
     * requirements and password reset.
     */
    fun currentBrand(): String = if (logger.hasStoredId()) logger.storedId() else App.instance.branding()

    fun trackActivationPageOpened() {
        val activationTracker = ModelFactory.activationModel
        // Despite its name, this starts the activation info load, online or offline depending on
        // the connection. Both paths feed activationInfoObserver.
        if (NetworkInfo.isConnected()) {
            activationTracker.loadActivationInfoOnline().observe(view.lifecycleOwner, activationInfoObserver)
        }
        else {
            activationTracker.loadActivationInfoOffline().observe(view.lifecycleOwner, activationInfoObserver)
        }
    }

    override fun onEventCode(code: String) {
        showEvent(code)
    }

    fun showEvent(eventName: String) {
        // The event check runs in a coroutine on AppDependencies.scope, and the view is updated from
        // that coroutine.
        AppDependencies.scope.launch {
            // The code is uppercased with Locale.ENGLISH so the lookup does not depend on the
            // device locale; "abc1" is looked up as "ABC1". The unchanged eventName still goes to
            // navigation and the dialog.
            val hasEvent = AppDependencies.spanEventMapper.isActCodeInUse(eventName.uppercase(Locale.ENGLISH))
            // The navigation arguments are built even when the dialog is shown instead.
            val bundle = SyncParams.openedFromEventList(false).isAnInvitation(false)
            val navAction = SyncFragment.directions(eventName, bundle, null)
            // A code not yet in use opens the sync screen directly; a code in use asks first
            // through a dialog that receives the event name.
            if (!hasEvent) {
                view.showFragment(navAction.actionId, navAction.arguments, false, true)
            }
            else {
                // These keys are translated without the page's i18n data.
                val title = resourceResolver.translate("instantiation.already_activated")
                val description = resourceResolver.translate("instantiation.reopen_activated_event")
                val okLabel = resourceResolver.translate("general.ok")
                val cancelLabel = resourceResolver.translate("general.cancel")
                view.showDialog(title, description, okLabel, cancelLabel, eventName)
            }
        }
    }


    /** The public-app activation needs the activation info first: it is loaded, then onActivationInfoLoaded goes on. */
    fun activateViaPublicApp() {
        // Only starts the load; onActivationInfoLoaded later decides whether activateViaPublicApp2
        // runs.
        trackActivationPageOpened()
    }

    final override fun clearPasswordScores() {
        passwordScores.clear()
    }

    override fun applyTheme() {
        val theme = themeHelper.theme
        // Without activation screens the event list navigation colours are used
        if (theme.activationScreens == null) {
            // Without activation screens, the colours come from the event-list navigation bar's
            // background and title font.
            val navJson = theme.getNav("eventslist_nav")
            val bgColor = navJson.path("navigation_bar").path("background_color").asText()
            // Theme colours that colorOrDefault cannot use fall back to defaultTheme for the
            // background and to white for the text.
            val backgroundColor = themeHelper.colorOrDefault(bgColor, android.graphics.Color.parseColor(defaultTheme))

            val bgText = navJson.path("navigation_bar").path("title").path("font_color").asText()
            val textColor = themeHelper.colorOrDefault(bgText, android.graphics.Color.WHITE)

            setButtonColors(backgroundColor, textColor)
        }
        else {
            val activationScreensNode = theme.activationScreens
            // Here the colours come from the activation screens' button node.
            val bgColor = activationScreensNode.path("button").path("background_color").asText()
            val backgroundColor = themeHelper.colorOrDefault(bgColor, android.graphics.Color.parseColor(defaultTheme))

            val bgText = activationScreensNode.path("button").path("title").path("font_color").asText()
            val textColor = themeHelper.colorOrDefault(bgText, android.graphics.Color.WHITE)

            setButtonColors(backgroundColor, textColor)
        }
    }

    /**
     * Both branches of applyTheme end here, so a subclass can override this to colour other
     * widgets.
     */
    open fun setButtonColors(color: Int, fontColor: Int) {
        view.setButtonColor(color)
        view.setButtonFontColor(fontColor)
    }

    fun loadLegalRequirements() {
        AppDependencies.legalRequirementsManager.getLegalRequirementsForBrand(
            currentBrand(),
            object : LegalRequirementsManager.LoadLegalRequirementsCallback {
                override fun onDownloadSuccess(requirements: ArrayList<LegalRequirement>) {
                    // The list is replaced before the hook runs, so onLegalRequirementsLoaded sees
                    // the new requirements.
                    legalRequirements = requirements
                    onLegalRequirementsLoaded()
                }

                override fun onDownloadFailed(error: Throwable) {
                    // The previous list stays in place on failure; only the message is passed on.
                    onLegalRequirementsFailed(error.message)
                }

                override fun onDownloadMissing() {
                    // An empty list makes areAllLegalRequirementsAccepted return true.
                    legalRequirements = ArrayList()
                    onLegalRequirementsMissing()
                }
            },
            "BaseActivationPresenter"
        )
    }

    open fun onLegalRequirementsLoaded() = Unit
    open fun onLegalRequirementsFailed(errorMsg: String?) = Unit
    open fun onLegalRequirementsMissing() = Unit

    fun resetPassword(email: String, activation: String) {
        // The reset request carries currentBrand, and its outcome reaches onResetPasswordSucceeded
        // or onResetPasswordFailed.
        ModelFactory.passwordModel.resetPassword(email, activation, currentBrand()).observe(view.lifecycleOwner, resetPasswordObserver)
    }

    fun showActivationPage(type: String?, index: Int) {
        // The index is stored before the fragment is shown, so the new fragment can read its page
        // through activationTypeFor. A null or unknown type still updates the index but shows
        // nothing.
        currentPageIndex = index

        when (type) {
            ActivationInfo.Type.AccountLogin.id -> view.showActivationAccountLoginLandingFragment()
            ActivationInfo.Type.PublicLogin.id -> view.showActivationPublicLoginFragment()
            ActivationInfo.Type.Standard.id -> view.showActivationEmailLoginFragment()
            ActivationInfo.Type.ThirdPartyLogin.id -> view.showActivationThirdPartyLoginFragment()
            ActivationInfo.Type.Sso.id -> view.showActivationSsoFragment()
            ActivationInfo.Type.StandardPlus.id -> view.showActivationEventLoginFragment()
        }
    }

    fun checkPasswordStrength(password: String) {
        // A cache hit calls the hook at once, with no request and no observer.
        if (passwordScores.containsKey(password)) {
            onPasswordScored(passwordScores[password])
            return
        }

        val passwordCheckLiveData = ModelFactory.passwordModel.checkPasswordStrength(password)
        // Each result is paired with its password so passwordCheckObserver knows which text to
        // cache.
        val liveData = passwordCheckLiveData.map { Pair(password, it) }

        liveData.observe(view.lifecycleOwner, passwordCheckObserver)
    }

    fun displayPasswordStrength(score: Int?) {
        // Nothing is shown unless the view also implements PasswordView.
        if (view is ItemProvider.PasswordView) {
            when (score) {
                0 -> {
                    val lookup = TranslationHelper.lookup("general.password_check.low")
                    (view as ItemProvider.PasswordView).displayPasswordDescription(lookup ?: "", 2131099902)
                }
                1 -> {
                    val lookup = TranslationHelper.lookup("general.password_check.medium")
                    (view as ItemProvider.PasswordView).displayPasswordDescription(lookup ?: "", 2131099903)
                }
                2 -> {
                    val lookup = TranslationHelper.lookup("general.password_check.strong")
                    (view as ItemProvider.PasswordView).displayPasswordDescription(lookup ?: "", 2131099904)
                }
                else -> {
                    // Any score other than 0, 1 or 2, such as 3, gets the very-strong text and
                    // colour.
                    val lookup = TranslationHelper.lookup("general.password_check.very_strong")
                    (view as ItemProvider.PasswordView).displayPasswordDescription(lookup ?: "", 2131099905)
                }
            }
        }
    }


    /**
     * Loads legal requirements for one event. On success it shows the event policy dialog with the
     * downloaded list and does not store that list in the companion. A failure is logged and shows
     * a back-end error dialog, and missing requirements open the event directly through showEvent.
     */
    class EventPolicyCallback(private val provider: BaseActivationPresenter, private val eventName: String) : LegalRequirementsManager.LoadLegalRequirementsCallback {
        override fun onDownloadSuccess(legalRequirements: ArrayList<LegalRequirement>) {
            provider.view.showEventPolicyDialog(eventName, legalRequirements)
        }

        override fun onDownloadFailed(error: Throwable) {
            Logger.log(error.toString())
            provider.view.showBackEndErrorDialog(1721, null)
        }

        override fun onDownloadMissing() {
            provider.showEvent(eventName)
        }
    }
}
