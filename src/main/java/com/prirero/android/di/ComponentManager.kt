package com.prirero.android.di

import android.content.IntentFilter
import com.prirero.android.appscripts.AppScriptsExecutor
import com.prirero.android.contentupdates.ContentUpdateManager
import com.prirero.android.utils.RenderValues
import com.prirero.android.utils.analytics.events.TimedEvent
import com.prirero.android.utils.analytics.events.UsageEvent
import app.App
import app.AppDependencies
import o.AppLockState
import o.ConnectionSignal
import o.ConnectivityChangedReceiver
import androidx.lifecycle.Observer
import o.DatadogPlugin
import o.EventTracker
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import o.ManagerObserver
import o.NdkCrashLogRepository
import o.SessionAnalytics
import o.SessionStore
import o.SessionTracker
import o.TimingTracker

/**
 * Lifecycle observer that starts connectivity, content update, crash and session work in onStart
 * and undoes most of it in onStop.
 */
class ComponentManager private constructor(
  private val executor: AppScriptsExecutor,
  private val sessionStore: SessionStore,
  private val plugin: DatadogPlugin,
  private val signal: ConnectionSignal,
  private val contentUpdateManager: ContentUpdateManager
) : DefaultLifecycleObserver {

  /**
   * Pulls every collaborator from AppDependencies; the private constructor lets them be passed in
   * directly.
   */
  constructor() : this(
    AppDependencies.appScriptsExecutor,
    AppDependencies.sessionStore(),
    AppDependencies.datadogPlugin,
    AppDependencies.connectionSignal(),
    AppDependencies.contentUpdateManager
  )

  private val observer: Observer<Boolean> = ManagerObserver(this)
  private val receiver = ConnectivityChangedReceiver(object : ConnectivityChangedReceiver.Listener() {
    override fun onConnectionNameChanged(newIp: String) {
      RenderValues["ip_address"] = newIp
    }

    override fun onUpdate() {
      ConnectionSignal.publish(signal)
    }
  })

  override fun onCreate(source: LifecycleOwner) {}

  override fun onStart(source: LifecycleOwner) {
    // Registered here and unregistered in onStop; unregisterReceiver throws
    // IllegalArgumentException for a receiver that is not registered, so the two calls must stay
    // paired.
    App.appContext().registerReceiver(receiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
    contentUpdateManager.start(false)
    DatadogPlugin.scheduleRefresh(plugin)
    logUsageEvent()
    // The same observer instance is handed to write in onStop, so it must not be recreated between
    // the two calls.
    sessionStore.liveData.observeForever(observer)
    SessionTracker.start()
    ConnectionSignal.publish(signal)
  }

  override fun onResume(source: LifecycleOwner) {
    EventTracker.instance.flush()
  }

  override fun onPause(source: LifecycleOwner) {
    EventTracker.instance.flush()
  }

  override fun onStop(source: LifecycleOwner) {
    App.appContext().unregisterReceiver(receiver)
    contentUpdateManager.stop()
    sessionStore.liveData.removeObserver(observer)
    // If no instance exists this throws, and the steps below never run, although the receiver and
    // content updates are already stopped.
    val repository = NdkCrashLogRepository.getInstance()
      ?: throw IllegalStateException("You have to setup the repository before accessing it using setup(context) method.")
    repository.reset()
    plugin.cancelRefresh()
    val appLockState = AppLockState.instance()
    // The timing mark is taken before unlocked is cleared.
    TimingTracker.mark("appLockTime")
    appLockState.unlocked = false
    // Runs before the event list is cleared and currentEvent is reset below.
    logUsageEvent()
    val analytics = SessionAnalytics.instance()
    analytics.events.clear()
    analytics.currentEvent = null
    signal.log("going in background!")
    SessionAnalytics.instance().flush()
  }

  override fun onDestroy(source: LifecycleOwner) {}

  private fun logUsageEvent() {
    // Starts a UsageEvent only when a session exists, shouldTrack accepts it and SessionAnalytics
    // is not already tracking.
    if (sessionStore.session == null) return
    val analytics = SessionAnalytics.instance()
    val event: TimedEvent = UsageEvent()
    if (!SessionAnalytics.shouldTrack(event)) return
    if (!SessionAnalytics.isTracking())
      analytics.track(event)
  }

  companion object {

    @JvmStatic
    fun ComponentManager.signalOf() = signal

    @JvmStatic
    fun ComponentManager.executeOnShow() = executor.executeOnShowAppScripts()

  }
}
