package com.prirero.android.appscripts

import android.content.Intent
import app.AppDependencies
import android.text.TextUtils
import android.view.ViewConfiguration
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.utils.ObjectMapperFactory
import common.Logger
import core.EventRepository
import java.net.URLEncoder
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import o.HiddenClasses

/**
 * Runs app scripts: on the device when [LocalAppScriptsExecutor] has them, otherwise on the event's
 * node (the params are posted to the script's URL). A script answers with a map whose "response"
 * is its value and whose "events" ({method, params}) are prirero functions, which are sent to the
 * main activity as EXECUTE_PRIRERO_FUNCTION broadcasts.
 */
class AppScriptsExecutor(
    private val localAppScriptsExecutor: LocalAppScriptsExecutor,
    private val repository: EventRepository = localAppScriptsExecutor.repository,
    private val broadcaster: () -> LocalBroadcastManager = { AppDependencies.localBroadcaster },
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main),
    val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    /** Scripts in flight; tests wait for it to reach 0. */
    val espressoIdlingResource = AtomicInteger()

    fun executeAppScript(path: String, params: Map<String, Any?>) =
        executeAppScript(AppScriptInfo(path, params))

    /**
     * Runs the script in the background. [onResult] gets the response as text (JSON unless it is a
     * string), [onError] any failure, which is otherwise logged.
     */
    @JvmOverloads
    fun executeAppScript(
        info: AppScriptInfo,
        onError: ((Throwable) -> Unit)? = null,
        onResult: ((String?) -> Unit)? = null,
    ) {
        scope.launch {
            try {
                val response = runAppScript(info)
                onResult?.invoke(
                    when (response) {
                        null -> null
                        is String -> response
                        else -> ObjectMapperFactory.getMapper().writeValueAsString(response)
                    }
                )
            } catch (e: Exception) {
                Logger.error("Unable to run app script ${info.path}", e)
                onError?.invoke(e)
            }
        }
    }

    /**
     * Runs the app scripts that the event's actions list under "on_show" ({path, params} each), as
     * the app comes to the foreground with the event ready; nothing without an event.
     */
    fun executeOnShowAppScripts() {
        if (!repository.isEventSet) return
        val scripts = repository.event.eventActions?.get("on_show") as? List<*> ?: return
        scripts.forEach { script ->
            executeAppScript(ObjectMapperFactory.getMapper().convertValue(script, AppScriptInfo::class.java))
        }
    }

    /** Emits the script's response converted to [T]; nothing for a null script or response. */
    inline fun <reified T> executeAppScriptFlow(info: AppScriptInfo?): Flow<T> {
        if (info == null) return emptyFlow()
        val type = object : TypeReference<T>() {}
        return flow {
            val response = runAppScript(info)
            if (response != null) emit(ObjectMapperFactory.getMapper().convertValue(response, type))
        }.flowOn(dispatcher)
    }

    /** Runs the script and its events; returns its response. */
    suspend fun runAppScript(info: AppScriptInfo): Any? {
        espressoIdlingResource.incrementAndGet()
        try {
            val result = localAppScriptsExecutor.executeAppScriptFlowLocally(info)
                ?: withContext(dispatcher) { runRemotely(info) }
                ?: return null
            (result["events"] as? List<*>)?.forEach { event ->
                (event as? Map<*, *>)?.let { sendFunction(it) }
            }
            return result["response"]
        } finally {
            espressoIdlingResource.decrementAndGet()
        }
    }

    private suspend fun runRemotely(info: AppScriptInfo): Map<String, Any?>? {
        check(repository.isEventSet) { "No event to run ${info.path} for" }
        val event = repository.event
        val body: Any = info.paramsList ?: repository.buildParams(info.params ?: emptyMap<String, Any?>())
        val result = repository.postData(scriptUrl(event.nodeUrl, event.eid, info.path), body, event.serverAuthHeaders)
        @Suppress("UNCHECKED_CAST")
        return when (result) {
            is NetworkResult.Success<*> -> result.data as? Map<String, Any?>
            is NetworkResult.Error -> throw result.exception
            else -> null
        }
    }

    /** The script's URL on the node, built by the same hidden class as the other script callers. */
    private fun scriptUrl(nodeUrl: String?, eid: String?, path: String?): String = try {
        (HiddenClasses.resolve(
            ViewConfiguration.getLongPressTimeout() shr 16,
            (51568 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
            TextUtils.getOffsetBefore("", 0) + 32
        ) as Class<*>)
            .getMethod("read", String::class.java, String::class.java, String::class.java)
            .invoke(null, nodeUrl, eid, path) as String
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

    /** One {method, params} event as a prirero:// target for the main activity. */
    fun sendFunction(event: Map<*, *>) {
        val method = event["method"]?.toString() ?: return
        val params = ObjectMapperFactory.getMapper().writeValueAsString(event["params"] ?: emptyMap<String, Any?>())
        val target = "prirero://$method?" + URLEncoder.encode(params, "UTF-8")
        broadcaster().sendBroadcast(
            Intent("com.prirero.android.EXECUTE_PRIRERO_FUNCTION").putExtra("target", target)
        )
    }
}
