package o

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.pushtoken.PushToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

object PushTokenManager {
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
    private val tokenStore = PushTokenStore(0.toByte())

    fun store(): PushTokenStore = tokenStore

    @JvmStatic
    fun registerIfNeeded() {
        // With no current event there is nothing to register, so this returns silently.
        val event = AppContainer.pushTokenApi().currentEvent ?: return
        val key = PushTokenStore.keyFor(event)
        val registeredTokenTarget = store().tokens.contains(key)
        val registeredEid = store().eids.contains(key)
        // Must equal the version written after a successful registration, or every call
        // re-registers.
        val versionMatches = store().versions.getString(key, null) == "2.18.0"
        // Already known for this event and registered with the current version.
        if ((registeredTokenTarget || registeredEid) && versionMatches) return

        register(event)
    }

    fun register(event: PrireRoEvent) {
        AppContainer.scope.launch(dispatcher) {
            try {
                val url = "${eventBaseUrl(event.nodeUrl, event.eid)}/push/register"
                val payload = buildPayload()

                val result = AppContainer.pushTokenApi().register(url, payload)

                if (result is NetworkResult.Success) {
                    val pushToken = result.data as PushToken
                    val key = PushTokenStore.keyFor(event)
                    val clearedKey = PushTokenStore.keyFor(event)

                    store().tokens.edit()
                        .putString(clearedKey, pushToken.pushTokenId)
                        .apply()
                    store().versions.edit()
                        .putString(clearedKey, "2.18.0")
                        .apply()
                    // After success the key keeps only its token and version entries, and the eid
                    // entry is dropped.
                    store().eids.edit().remove(key).apply()
                }

                if (result is NetworkResult.Error) {
                    // The failure is reported with its HTTP status code, then the event goes to
                    // the store's retry.
                    reportError(result.exception, result.httpCode.toString())
                    store().retry(event)
                }
            } catch (e: Exception) {
                reportThrowable(e)
                store().retry(event)
            }
        }
    }

    suspend fun buildPayload(): Map<String, String> {
        // Suspends until the token task completes, and exactly one of the two listeners resumes
        // it.
        val token = suspendCoroutine<String> { continuation ->
            val messaging = dispatchChangeFinished.read()
            val instanceId = messaging.AudioAttributesImplBaseParcelizer
            // An existing instanceId task is used directly; otherwise the token comes from a
            // completion source run on messaging.read_3.
            val task: Task<String> = if (instanceId != null) {
                instanceId.RemoteActionCompatParcelizer()
            } else {
                val source = TaskCompletionSource<String>()
                messaging.read_3.execute(unScrap(messaging, source))
                source.task
            }
            task.addOnSuccessListener(FcmTokenSuccessListener(continuation))
                .addOnFailureListener(FcmTokenFailureListener(continuation))
        }

        return mapOf(
            "platform" to "android",
            "app_version" to "2.18.0+1",
            "token" to token,
            "device_name" to DeviceNameProvider.deviceName(),
            "device_id" to DeviceIdProvider.deviceId(),
            "device_type" to "POD",
            "udid" to "N/A",
        )
    }

    fun unregister(event: PrireRoEvent) {
        val key = PushTokenStore.keyFor(event)
        store().eids.edit().remove(key).apply()
        val clearedKey = PushTokenStore.keyFor(event)
        // The eid entry is already removed; with no stored token there is nothing to deregister on
        // the server.
        val v = store().tokens.getString(clearedKey, null) ?: return

        val url = buildString {
            append(eventBaseUrl(event.nodeUrl, event.eid))
            append("/push/")
            append(v)
        }
        deregister(key, url)
    }

    // Resolves the base URL of an event through a class looked up at runtime.
    private fun eventBaseUrl(nodeUrl: String, eid: String): String = try {
        (ClassLookup.find(0, 51568.toChar(), 32) as Class<*>)
            .getMethod("read", String::class.java, String::class.java)
            .invoke(null, nodeUrl, eid) as String
    } catch (e: Throwable) {
        // Reflection wraps errors thrown by the target, so the cause is rethrown to surface the
        // original exception.
        throw e.cause ?: e
    }

    private fun deregister(key: String, url: String) {
        AppContainer.scope.launch(dispatcher) {
            try {
                when (val result = AppContainer.pushTokenApi().unregister(url)) {
                    is NetworkResult.Success -> {
                        // Entries are dropped only after the server confirms; on failure they stay
                        // and the call is retried.
                        store().paths.edit().remove(key).apply()
                        store().tokens.edit().remove(key).apply()
                        store().versions.edit().remove(key).apply()
                    }

                    is NetworkResult.Error -> {
                        reportError(result.exception, result.httpCode.toString())
                        store().retryDeregister(key, url)
                    }
                }
            } catch (e: Exception) {
                reportThrowable(e)
                store().retryDeregister(key, url)
            }
        }
    }

    fun reportThrowable(e: Throwable) {
        ErrorReporter.record(e)
    }

    private fun reportError(e: Throwable?, code: String) {
        ErrorReporter.report(e, code)
    }

    @JvmStatic
    fun refreshAll() {
        AppContainer.scope.launch(dispatcher) {
            PushTokenRefresh.run()
        }

        // Each stored value is used as the deregistration URL; this runs alongside the refresh
        // launched above, with no ordering between them.
        store().allEntries()?.forEach { entry ->
            deregister(entry.key, entry.value.toString())
        }
    }
}
