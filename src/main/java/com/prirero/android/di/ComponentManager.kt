/*
 * Ties app-wide services to a lifecycle as a DefaultLifecycleObserver: onStart starts work and
 * onStop tears it down again. onStart registers a connectivity receiver, starts content updates,
 * schedules the plugin refresh, begins a UsageEvent timing, observes the session store's readyFlag
 * and launches session renewal. onStop unregisters, stops, removes and cancels those same pieces,
 * then ends the timing and clears analytics state. The receiver and observer are fields created
 * once, so the same instances are registered and removed. Calls must alternate start then stop,
 * since Android throws when a receiver that is not registered is unregistered.
 */
package com.prirero.android.di

import android.content.IntentFilter
import com.prirero.android.appscripts.AppScriptsExecutor
import com.prirero.android.contentupdates.ContentUpdateManager
import com.prirero.android.utils.RenderValues
import com.prirero.android.utils.analytics.events.TimedEvent
import com.prirero.android.utils.analytics.events.UsageEvent
import app.App as AppContextHolder
import app.AppDependencies
import app.AppLogger as ConnectionSignal
import core.EventRepository as SessionStore
import o.AppLockState
import o.ConnectivityChangedReceiver
import androidx.lifecycle.Observer as DataObserver
import o.DatadogPlugin
import androidx.lifecycle.DefaultLifecycleObserver as LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import o.ManagerObserver
import o.NdkCrashLogRepository
import o.AnalyticsTracker
import app.SessionTracker
import o.TimingTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ComponentManager private constructor(
  private val executor: AppScriptsExecutor,
  private val sessionStore: SessionStore,
  private val plugin: DatadogPlugin,
  private val signal: ConnectionSignal,
  private val contentUpdateManager: ContentUpdateManager
) : LifecycleObserver {

  /**
   * Pulls each dependency from AppDependencies; the private constructor takes them explicitly.
   */
  constructor() : this(
    AppDependencies.appScriptsExecutor,
    AppDependencies.spanEventMapper,
    AppDependencies.datadogPlugin,
    AppDependencies.logger,
    AppDependencies.contentUpdateManager
  )

  /**
   * ManagerObserver is given this manager; this one instance is added in onStart and removed in
   * onStop, so a new instance would leave the old one attached.
   */
  private val observer: DataObserver<Boolean> = ManagerObserver(this)
  /**
   * The listener stores a new connection name as the shared render value "ip_address" and calls
   * signal.publish on each update.
   */
  private val receiver = ConnectivityChangedReceiver(object : ConnectivityChangedReceiver.Listener() {
    override fun onConnectionNameChanged(newIp: String) {
      RenderValues.putSharedValue("ip_address", newIp)
    }

    override fun onUpdate() {
      signal.publish()
    }
  })

  override fun onCreate(source: LifecycleOwner) {}

  override fun onStart(source: LifecycleOwner) {
    // Registered on the application context, so it stays registered until onStop removes it.
    AppContextHolder.appContext().registerReceiver(receiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
    contentUpdateManager.start(false)
    DatadogPlugin.scheduleRefresh(plugin)
    // First of the two logUsageEvent calls; onStop makes the second.
    logUsageEvent()
    // observeForever has no owner to detach it, so only the removeObserver call in onStop stops
    // it.
    sessionStore.readyFlag.observeForever(observer)
    SessionTracker.start()
    signal.publish()
    // Renewal runs on the IO dispatcher in AppDependencies.scope and is not cancelled by onStop.
    AppDependencies.scope.launch(Dispatchers.IO) { AppDependencies.sessionRenewer.renewSessionIfNeeded() }
  }

  override fun onResume(source: LifecycleOwner) {
    AnalyticsTracker.getInstance().flush()
  }

  override fun onPause(source: LifecycleOwner) {
    AnalyticsTracker.getInstance().flush()
  }

  override fun onStop(source: LifecycleOwner) {
    AppContextHolder.appContext().unregisterReceiver(receiver)
    contentUpdateManager.stop()
    sessionStore.readyFlag.removeObserver(observer)
    // The repository must have been set up earlier; if not, onStop throws here and none of the
    // later teardown steps run.
    val repository = NdkCrashLogRepository.getInstance()
      ?: throw IllegalStateException("You have to setup the repository before accessing it using setup(context) method.")
    repository.reset()
    plugin.cancelRefresh()
    val appLockState = AppLockState.instance()
    // The "appLockTime" mark is taken just before unlocked is set to false.
    TimingTracker.mark("appLockTime")
    appLockState.unlocked = false
    logUsageEvent()
    // The timed events are cleared only after logUsageEvent has passed the UsageEvent to
    // handleTimedEvent.
    val analytics = AnalyticsTracker.getInstance()
    analytics.timedEvents.clear()
    analytics.pendingEvent = null
    signal.log("going in background!")
    AnalyticsTracker.getInstance().flush()
  }

  override fun onDestroy(source: LifecycleOwner) {}

  private fun logUsageEvent() {
    // Times a UsageEvent only when a session exists, the event is valid and the user does not opt
    // out: the call at onStart starts the timing, the one at onStop sends it with its duration.
    if (sessionStore.prireRoEvent == null) return
    val analytics = AnalyticsTracker.getInstance()
    val event: TimedEvent = UsageEvent()
    if (!AnalyticsTracker.isValid(event)) return
    if (!AnalyticsTracker.isDoNotTrack())
      analytics.handleTimedEvent(event)
  }

  companion object {

    @JvmStatic
    fun ComponentManager.signalOf() = signal

    @JvmStatic
    fun ComponentManager.executeOnShow() = executor.executeOnShowAppScripts()

  }
}
