/*
 * Registers this device's FCM token with an event's backend and deregisters it, keeping the
 * outcome in preferences under one key per event. register and deregister run on the IO dispatcher
 * in the app scope. On success they write or clear the token id and version entries. On failure
 * they log and hand the event or key and URL to saveEvent or storeDeleteFailed, which refreshAll
 * later draws on. Endpoint URLs start from a base returned by a method invoked through reflection.
 */
package o

import app.App
import app.AppDependencies as AppContainer
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import common.DeviceInfo
import common.Logger
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.pushtoken.PushToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

object PushTokenManager {
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
    private val tokenStore = PushTokenPreferences(0.toByte())

    fun store(): PushTokenPreferences = tokenStore

    @JvmStatic
    fun registerIfNeeded() {
        val event = PushTokenApi.instance.currentEvent ?: return
        val key = PushTokenPreferences.buildKey(event)
        val registeredTokenTarget = store().pushPrefs.contains(key)
        val registeredEid = store().retryPrefs.contains(key)
        // A stored version other than 2.18.0, or none at all, forces a new registration even when
        // the key is present.
        val versionMatches = store().appVersionPrefs.getString(key, null) == "2.18.0"
        // Already known for this event and registered with the current version.
        if ((registeredTokenTarget || registeredEid) && versionMatches) return

        register(event)
    }

    fun register(event: PrireRoEvent) {
        AppContainer.scope.launch(dispatcher) {
            try {
                // The base URL is resolved before the token is fetched, so a failure there skips
                // the FCM request and reaches the catch block.
                val url = "${eventBaseUrl(event.nodeUrl, event.eid)}/push/register"
                val payload = buildPayload()

                val result = PushTokenApi.instance.register(url, payload)

                if (result is NetworkResult.Success) {
                    val pushToken = result.data as PushToken
                    val key = PushTokenPreferences.buildKey(event)
                    val clearedKey = PushTokenPreferences.buildKey(event)

                    // Both entries use the per-event key, so unregister can find the token id and
                    // registerIfNeeded can compare the version.
                    store().pushPrefs.edit()
                        .putString(clearedKey, pushToken.pushTokenId)
                        .apply()
                    store().appVersionPrefs.edit()
                        .putString(clearedKey, "2.18.0")
                        .apply()
                    // Removing the retry entry stops PushTokenRefresh from registering this event
                    // again.
                    store().retryPrefs.edit().remove(key).apply()
                }

                if (result is NetworkResult.Error) {
                    reportError(result.exception, result.httpCode.toString())
                    // Matches the catch block, so both failure paths save the event; a result that
                    // is neither Success nor Error saves nothing.
                    store().saveEvent(event)
                }
            } catch (e: Exception) {
                reportThrowable(e)
                store().saveEvent(event)
            }
        }
    }

    suspend fun buildPayload(): Map<String, String> {
        // Suspends until the token task reports success or failure; a failure surfaces as
        // IllegalArgumentException, which register catches.
        val token = suspendCoroutine<String> { continuation ->
            val task: Task<String> = FirebaseMessaging.getInstance().token
            task.addOnSuccessListener(FcmTokenSuccessListener(continuation))
                .addOnFailureListener(FcmTokenFailureListener(continuation))
        }

        // The app_version sent here is 2.18.0+1, while registerIfNeeded and register store and
        // compare 2.18.0.
        return mapOf(
            "platform" to "android",
            "app_version" to "2.18.0+1",
            "token" to token,
            "device_name" to DeviceInfo.getDeviceLongName(),
            "device_id" to DeviceInfo.deviceId(App.instance),
            "device_type" to "POD",
            "udid" to "N/A",
        )
    }

    fun unregister(event: PrireRoEvent) {
        val key = PushTokenPreferences.buildKey(event)
        // The retry entry is removed before the early return, so even an event with no stored
        // token id is no longer retried.
        store().retryPrefs.edit().remove(key).apply()
        val clearedKey = PushTokenPreferences.buildKey(event)
        // The token id saved by a successful register becomes the last path segment: base, then
        // /push/, then the id.
        val v = store().pushPrefs.getString(clearedKey, null) ?: return

        val url = buildString {
            append(eventBaseUrl(event.nodeUrl, event.eid))
            append("/push/")
            append(v)
        }
        deregister(key, url)
    }

    // Resolves the base URL of an event through a class looked up at runtime.
    private fun eventBaseUrl(nodeUrl: String?, eid: String?): String = try {
        (ClassLookup.find(0, 51568.toChar(), 32) as Class<*>)
            .getMethod("read", String::class.java, String::class.java)
            .invoke(null, nodeUrl, eid) as String
    } catch (e: Throwable) {
        // Reflection wraps errors from read in InvocationTargetException; rethrowing the cause
        // passes the real exception to the caller.
        throw e.cause ?: e
    }

    private fun deregister(key: String, url: String) {
        AppContainer.scope.launch(dispatcher) {
            try {
                when (val result = PushTokenApi.instance.unregister(url)) {
                    is NetworkResult.Success -> {
                        // Only a successful call clears the delete, token and version entries for
                        // the key.
                        store().deletePrefs.edit().remove(key).apply()
                        store().pushPrefs.edit().remove(key).apply()
                        store().appVersionPrefs.edit().remove(key).apply()
                    }

                    is NetworkResult.Error -> {
                        reportError(result.exception, result.httpCode.toString())
                        store().storeDeleteFailed(key, url)
                    }

                    else -> {}
                }
            } catch (e: Exception) {
                reportThrowable(e)
                store().storeDeleteFailed(key, url)
            }
        }
    }

    fun reportThrowable(e: Throwable) {
        Logger.error(e)
    }

    private fun reportError(e: Throwable?, code: String) {
        Logger.error("Push token call failed with code $code", e)
    }

    @JvmStatic
    fun refreshAll() {
        AppContainer.scope.launch(dispatcher) {
            // The refresh is launched and not awaited, so the deregister loop below runs alongside
            // it.
            PushTokenRefresh.run()
        }

        // A null result deregisters nothing; each entry's value is turned into the URL through
        // toString.
        store().readAll()?.forEach { entry ->
            deregister(entry.key, entry.value.toString())
        }
    }
}
