package com.prirero.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.AppDependencies
import com.honda.hondaevents.R
import com.prirero.android.bottombar.BottomNavigationNavFragment
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.fragments.sync.data.SyncParams
import com.prirero.android.intents.AccountLoginPasswordRecoveryIntent
import com.prirero.android.intents.ActivationIntent
import com.prirero.android.intents.InvitationIntent
import com.prirero.android.domain.db.dto.DBAccount
import com.prirero.android.eventlist.EventListFragment
import androidx.navigation.NavOptions
import app.App
import app.NotificationScheduler
import com.prirero.android.activation.landingpage.LandingPageFragment
import com.prirero.android.lock.data.LockCommand
import com.prirero.android.intents.PrireRoIntent
import com.prirero.android.intents.ResetAppLockIntent
import com.prirero.android.models.AppScriptInfo
import common.AppLockManager
import common.Logger
import common.PrireRoUri
import core.NotificationUrlProcessor
import kotlinx.coroutines.launch
import o.AcceptLinkTracker
import o.ConnectionStateReceiver
import o.ConnectivityChangedReceiver
import o.EventLockManager
import o.SpotManToastReceiver
import o.OfflineManager
import com.prirero.android.offline.OfflineDialog

/**
 * The launcher activity: hosts the navigation graph under the toolbar, shows the landing page first,
 * answers the file chooser of web views, and runs the prirero:// functions broadcast to it as
 * com.prirero.android.EXECUTE_PRIRERO_FUNCTION on the current screen.
 */
class PrireRoActivity : AppCompatActivity() {

    var navigator: NavController? = null
        private set

    var filePathCallback: ValueCallback<Array<Uri>>? = null
    var pendingFileChooserData: Intent? = null

    private val connectionStateReceiver = ConnectionStateReceiver(this)
    private val spotManToastReceiver = SpotManToastReceiver(this)

    private val functionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            PrireRoUri.parse(intent.getStringExtra("target")).toPrireRoFunction().execute(currentFragment())
        }
    }

    /**
     * An event was torn down (its session could not be renewed, or its code was revoked, and it was removed):
     * the landing page shows when no event is left (…_TO_LANDING), else the event list.
     */
    private val teardownReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val toLanding = intent.getBooleanExtra("SyncActivationUseCase.INTENT_TEARDOWN_EVENT_TO_LANDING", false)
            // The lock still shown is the torn-down event's (its screens go below): it goes with them.
            (supportFragmentManager.findFragmentByTag("event_lock_fragment") as? androidx.fragment.app.DialogFragment)?.dismissAllowingStateLoss()
            // In the background (its screens' state saved) the navigation would be dropped: it waits for the app's return.
            lifecycleScope.launch { withStarted {
                navigator?.navigate(if (toLanding) LandingPageFragment.navDirection() else EventListFragment.newDirections(),
                    NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build())
            } }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // An event left by logout stays in memory but is not open: the screens it left (the event list) need no event restored.
        outState.putBoolean("event_open", AppDependencies.spanEventMapper.prireRoEvent?.activeEvent == true)
    }

    override fun onCreate(saved: Bundle?) {
        // Restored in a new process, the open event is no longer in memory (its screens and lock need it): start afresh, reopening the active event.
        val savedInstanceState = saved?.takeUnless { it.getBoolean("event_open") && !AppDependencies.spanEventMapper.isEventSet }
        // Theme variants (_landscape, _portrait…) resolved before were for the configuration then; a recreated activity (a rotation) may have another.
        com.prirero.android.helpers.Themer.clearCache()
        super.onCreate(savedInstanceState)
        AppDependencies.localBroadcaster.registerReceiver(teardownReceiver, IntentFilter("SyncActivationUseCase.INTENT_TEARDOWN_EVENT"))
        AppDependencies.localBroadcaster.registerReceiver(connectionStateReceiver, IntentFilter(ConnectivityChangedReceiver.ACTION_CONNECTION_STATE))
        AppDependencies.localBroadcaster.registerReceiver(functionReceiver, IntentFilter("com.prirero.android.EXECUTE_PRIRERO_FUNCTION"))
        AppDependencies.localBroadcaster.registerReceiver(spotManToastReceiver, IntentFilter("event_data_replicated_and_calculated"))
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById<Toolbar>(R.id.main_toolbar))
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navigator = host.navController
        // Also when recreated: the graph is not kept in the saved state, and setting it brings the saved screens back.
        host.navController.setGraph(R.xml.nav_graph)
        if (savedInstanceState == null) {
            // A tapped notification opens its own event (handleLaunchIntent) in place of the active one; restored in a new
            // process, the launch intent (acted on before) is not acted on again.
            // Reopened from the recent tasks, the task's first intent (a tap or a link, acted on then) comes again: it is not acted on again.
            val launch = intent?.takeIf { it.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY == 0 }
            if (saved != null || launch?.getStringExtra("event_id") == null) openActiveEvent()
            if (saved == null) handleLaunchIntent(launch)
            cacheLegalDocuments()
        }
    }

    /** The policy viewer shows the brand's legal documents offline from this cache (PolicyPresenterImpl); it is refreshed at each start. */
    private fun cacheLegalDocuments() {
        val rebrand = AppDependencies.rebrandChecker
        AppDependencies.legalRequirementsManager.makeCachedLegalDocumentRequest(
            if (rebrand.hasStoredId()) rebrand.storedId() else App.instance.branding(), "PrireRoActivity")
    }

    override fun onDestroy() {
        AppDependencies.localBroadcaster.unregisterReceiver(teardownReceiver)
        AppDependencies.localBroadcaster.unregisterReceiver(connectionStateReceiver)
        AppDependencies.localBroadcaster.unregisterReceiver(functionReceiver)
        AppDependencies.localBroadcaster.unregisterReceiver(spotManToastReceiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        showAppLock()
    }

    /**
     * The app lock (AppLockManager, properties from app_lock.json) covers the app as it comes to the front: its
     * lock screen, or the screen that sets its code while none is stored; unlocking calls [onAppUnlocked].
     */
    private fun showAppLock() {
        AppLockManager.setHandle {
            val lock = AppLockManager.getInstance()
            lock.ensureProperties()
            if (it.isLockEnabled && lock.hasProperties()) {
                lock.showForCommand(if (AppLockManager.hasSessionDuration()) LockCommand.SHOW_LOCK else LockCommand.SHOW_SET_LOCK, supportFragmentManager)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleLaunchIntent(intent)
    }


    /**
     * Acts on what the activity was (re)launched with: the action UIPrireRoFunction relaunched it with,
     * a notification's event (event_id, person_id) with its app script and prirero:// URLs, an
     * activation link, an invitation's accept link or a password-reset link (the change-password page).
     */
    private fun handleLaunchIntent(intent: Intent?) {
        intent ?: return
        val actionId = intent.getIntExtra("NAV_DIRECTIONS_ID", 0)
        if (actionId != 0) {
            navigator?.navigate(actionId, intent.getBundleExtra("NAV_DIRECTIONS_BUNDLE"))
        }
        val eventId = intent.getStringExtra("event_id")
        if (eventId != null) {
            openNotifiedEvent(eventId, intent.getStringExtra("person_id"),
                intent.getSerializableExtra("app_script") as? AppScriptInfo,
                intent.getStringArrayListExtra("notification_urls"), intent.getBooleanExtra("live_interactivity", false))
        }
        val link = PrireRoIntent(intent)
        // Opened by an invitation's accept link: the event lock is not shown (EventLockManager).
        AcceptLinkTracker.getInstance().setAcceptLink(link.prireRoScheme && link.type == PrireRoIntent.PrireRoIntentType.INVITATION)
        if (link.prireRoScheme && link.type == PrireRoIntent.PrireRoIntentType.RESET_APP_LOCK) {
            AppLockManager.getInstance().resetPassword(ResetAppLockIntent(intent), supportFragmentManager)
        }
        // At a start the active event opens first (openActiveEvent): the link's screen shows over its home, not under it.
        lifecycleScope.launch {
            activeEventOpening?.join()
            if (link.prireRoScheme && link.type == PrireRoIntent.PrireRoIntentType.ACTIVATION) {
                startSync(ActivationIntent(intent).activationCode, SyncParams())
            }
            if (link.prireRoScheme && link.type == PrireRoIntent.PrireRoIntentType.INVITATION) {
                InvitationIntent(intent).let { acceptInvitation(it.invitationToken, it.email) }
            }
            if (link.prireRoScheme && link.type == PrireRoIntent.PrireRoIntentType.PASSWORD_RECOVERY) {
                navigator?.navigate(R.id.to_fragment_change_password, bundleOf("reset_password_token" to AccountLoginPasswordRecoveryIntent(intent).passwordResetToken))
            }
        }
    }

    /** An invitation's accept link: as for a scanned invitation (ActivationWithScanFragment), the invited e-mail's account is saved with its token; the event list, which lists its invitations, opens alone. */
    private fun acceptInvitation(token: String, email: String) {
        lifecycleScope.launch {
            AppDependencies.spanEventMapper.saveAccount(DBAccount(email, DBAccount.Type.Email, App.instance.branding(), token = token))
            navigator?.navigate(EventListFragment.newDirections(false, false), NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build())
        }
    }

    private var activeEventOpening: kotlinx.coroutines.Job? = null

    /** The installed event that was active when the app last ran opens at start; else the landing page stays. */
    private fun openActiveEvent() {
        val repository = AppDependencies.spanEventMapper
        activeEventOpening = lifecycleScope.launch {
            val event = repository.db.prireRoDao().getActiveEvent() ?: return@launch
            openEvent(event)
        }
    }

    /** A tapped notification opens its installed event, runs its app script and its URLs' functions. */
    private fun openNotifiedEvent(eventId: String, personId: String?, script: AppScriptInfo?, urls: List<String>?, live: Boolean) {
        val repository = AppDependencies.spanEventMapper
        lifecycleScope.launch {
            val event = repository.db.prireRoDao().getEvent(eventId, personId)
            if (event == null) {
                Logger.warn("The notification's event $eventId is not installed")
                // Removed since its notification showed: a start it opened shows the active event, as without a notification.
                if (navigator?.currentDestination?.id == R.id.fragment_landing) openActiveEvent()
                return@launch
            }
            openEvent(event)
            // A live script's notification (SendNotificationCoroutine): the script saved for the event runs, also once the process that saved it has ended.
            if (live) o.LiveAppScriptPushHandler.restore(event)
            script?.let { AppDependencies.appScriptsExecutor.executeAppScript(it) }
            urls?.let { NotificationUrlProcessor.process(it) }
        }
    }

    /** Makes [event] the active event (its texts and theme applied) and shows its home, its bottom bar and, when it has one, its event lock. */
    private suspend fun openEvent(event: PrireRoEvent) {
        // A lock still shown is another event's, open before (its code is no longer read): it goes; this event's own shows below.
        if (AppDependencies.spanEventMapper.prireRoEvent?.appEIDPID != event.appEIDPID)
            (supportFragmentManager.findFragmentByTag("event_lock_fragment") as? androidx.fragment.app.DialogFragment)?.dismissAllowingStateLoss()
        activate(event)
        (supportFragmentManager.findFragmentByTag("bottom_navigation") as? BottomNavigationNavFragment)?.loadItems()
        EventLockManager.showLockDialog(supportFragmentManager)
        // The event's home (no up arrow) replaces the home of an event open before and the screens above it: none stays under it.
        navigator?.navigate(R.id.to_fragment_home, bundleOf("is_home" to true), NavOptions.Builder().setPopUpTo(R.id.fragment_home, true).build())
    }

    companion object {
        /** Makes [event] the active event: its analytics endpoint, RumMonitor settings, texts and theme applied, its notifications scheduled; also for a stream or call restored in a new process. */
        suspend fun activate(event: PrireRoEvent) {
            AppDependencies.spanEventMapper.setEvent(event)
            o.AnalyticsSettings.getInstance().endpoint = event.analyticsEndpoint
            AppDependencies.rumAttributes.update(event.dynamicExtensions, event.config)
            app.EventActivationUseCase.applyEventTranslations(event)
            app.EventActivationUseCase.applyEventTheme(event.theme.orEmpty())
            NotificationScheduler.instance.scheduleNotifications()
        }
    }

    /** The sync screen installed [event]: it opens. */
    fun onEventSynced(event: PrireRoEvent) {
        lifecycleScope.launch { openEvent(event) }
    }

    /** Shows the sync screen, which installs the event of activation code [name]. */
    fun startSync(name: String, params: SyncParams) {
        navigator?.navigate(R.id.to_fragment_sync, bundleOf("activation_code" to name, "sync_params" to params))
    }

    /**
     * Opens an installed [event]; without one, the sync screen installs the event of [applicationId] first.
     * The event's launch app script [asi] runs once it is open.
     */
    fun launchEvent(
        applicationId: String, applicationName: String?, loginRequired: Boolean, pushable: Boolean,
        pushEnabled: Boolean, launchIntent: Intent?, asi: AppScriptInfo?, launchable: Boolean,
        items: ArrayList<*>?, event: PrireRoEvent?
    ) {
        if (event == null) {
            startSync(applicationId, SyncParams())
            return
        }
        lifecycleScope.launch {
            openEvent(event)
            asi?.let { AppDependencies.appScriptsExecutor.executeAppScript(it) }
        }
    }

    /** The toolbar's up arrow (CoreFragment.getHasNavIcon) goes back as the system back does, through the screens' own back handling. */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    /** The app lock was opened: the toolbar the lock screen covered shows again. */
    fun onAppUnlocked() {
        supportActionBar?.show()
    }

    /** The event lock was set: the toolbar that SetLockFragment hid shows again. */
    fun onEventLockSet() {
        supportActionBar?.show()
    }

    private fun currentFragment() =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    /** Themes the main toolbar with a nav's theme directives (the event list's "eventslist_nav"). */
    fun applyNav(nav: com.fasterxml.jackson.databind.JsonNode) {
        findViewById<Toolbar>(R.id.main_toolbar)?.let { com.prirero.android.helpers.Themer.applyToolbar("navigation_bar", it, nav) }
    }

    fun setLoading(loading: Boolean) {
        findViewById<View>(R.id.main_loading)?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /** The offline dialog that could not show while the state was saved (ConnectionStateReceiver) shows now, unless the connection came back meanwhile. */
    override fun onPostResume() {
        super.onPostResume()
        if (OfflineManager.instance().takeOfflineDialogPending() && !common.NetworkInfo.isConnected()) {
            OfflineDialog.newInstance().show(supportFragmentManager, "")
        }
    }

    @Deprecated("The web views' file chooser is started with startActivityForResult(…, 1004)")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1004) {
            filePathCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
            filePathCallback = null
            pendingFileChooserData = null
        }
    }
}
