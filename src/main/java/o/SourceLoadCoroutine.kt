/*
 * Loads a meeting document's participant data source and hands its first non-null list to the
 * controller. load picks one flow from the loader's source type: an enum flow, an empty flow when
 * no event exists, a locally computed morsel-visibility result, or a GET or POST flow whose URL
 * comes from a reflectively loaded helper. Several branches mark the loader consumed, directly or
 * through an onEach step. Unknown types or methods throw. Only the first emitted value is used.
 */
package o

import common.Logger as AppLogger

import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.prirero.android.appscripts.custom.navigationaction.MorselVisibilityAction
import com.prirero.android.appscripts.custom.navigationaction.NavigationAction
import com.prirero.android.appscripts.custom.navigationaction.NavigationActionType
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.DataSource
import com.prirero.android.modules.meeting.data.MeetingNavDoc
import kotlinx.coroutines.flow.*
import kotlin.math.sign

/**
 * Runs one load for the controller's meeting document. docId is the key passed back with the
 * loaded list.
 */
class SourceLoadCoroutine(
    private val source: MeetingParticipantsController,
    private val docId: String,
) {

    /**
     * Loads sources data.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun load() {
        // navDoc must be non-null and a MeetingNavDoc, or this throws. A null sourceLoader ends
        // the load with no callback.
        val loader = (source.navDoc!! as MeetingNavDoc).participants.sourceLoader ?: return

        // Resets the flag before loading so that later markConsumed calls mark this load.
        loader.consumed.set(false)
        loader.espressoIdlingResource
        // Fixed at true, so a GET request always takes the cached-response branch.
        val refresh = true

        val sourceFlow: Flow<List<Map<String, Any?>>?>?

        when {
            DataSource.Type.Enum == loader.dataSource.sourceType -> {
                val typeRef = SourceListTypeReference()
                loader.markConsumed()

                // The SourceLoadFlow invoke reference becomes the flow body. flowOn runs it on the
                // loader's dispatcher.
                sourceFlow = flow(SourceLoadFlow(loader, typeRef)::invoke)
                    .flowOn(loader.dispatcher)
            }

            // Without an event there is no nodeUrl or eid to build a URL. The empty flow then
            // yields null, and onSourceLoaded is skipped.
            !loader.repository.hasEvent -> {
                loader.markConsumed()
                sourceFlow = emptyFlow()
            }

            else -> {
                val ev: PrireRoEvent = loader.repository.event

                // Stays null unless local execution returns a list. Null sends the load to the
                // network path.
                var result: List<Map<String, Any?>>? = null
                if (loader.dataSource.sourceType == DataSource.Type.JavaScript) {
                    // Try to run the data source script locally first
                    val executor = loader.localAppScriptExecutor
                    val info = AppScriptInfo(
                        loader.getRenderedString(loader.dataSource.jsPath),
                        loader.renderedParams,
                    )
                    // Local handling needs both an event on the executor's repository and local
                    // navigation enabled.
                    if (executor.repository.hasEvent && executor.configurationManager.isLocalNavigationEnabled()) {
                        // A null type means the script path is not a known navigation action, so
                        // nothing runs locally.
                        val type = NavigationActionType.from(info.path)
                        if (type != null) {
                            when (type) {
                                NavigationActionType.MorselVisibility -> {
                                    // Any exception from handleSourceLoad is logged and turned
                                    // into null, so the network path is used instead.
                                    val value = runCatching {
                                        val action: NavigationAction = MorselVisibilityAction()
                                        action.handleSourceLoad(
                                            executor.repository.event,
                                            info,
                                            executor.trHelper,
                                            executor.configurationManager,
                                        )
                                    }.getOrElse { e ->
                                        AppLogger.error("Exception in executeSourceLoadLocally: $e")
                                        null
                                    }
                                    // The safe cast turns any non-List value into null. The
                                    // element type is unchecked, which is why the warning is
                                    // suppressed.
                                    result = value as? List<Map<String, Any?>>
                                }

                                else -> {}
                            }
                        }
                    }
                }

                if (result != null) {
                    // Emits the local result once, with no request.
                    sourceFlow = flowOf(result)
                } else {
                    val headers = loader.renderedHeaders
                    val method: String
                    val urlString: String
                    val params: Map<String, Any?>?

                    when (loader.dataSource.sourceType) {
                        DataSource.Type.JavaScript -> {
                            val nodeUrl = ev.nodeUrl
                            val eid = ev.eid
                            val renderedString = loader.getRenderedString(loader.dataSource.jsPath)
                            // HiddenClassLoader.load returns a Class from the computed arguments.
                            // Its static read method receives nodeUrl, eid and the rendered script
                            // path, and returns the request URL.
                            urlString = try {
                                val offsetBefore = TextUtils.getOffsetBefore("", 0)
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                val c = HiddenClassLoader.load(
                                    offsetBefore,
                                    (packedPositionForChild.sign + 51569).toChar(),
                                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 32,
                                ) as Class<*>
                                c.getMethod("read", String::class.java, String::class.java, String::class.java)
                                    .invoke(null, nodeUrl, eid, renderedString) as String
                            } catch (e: Throwable) {
                                // Reflective invoke wraps the thrown exception. Rethrowing the
                                // cause passes the original error to the caller.
                                throw e.cause ?: e
                            }
                            params = loader.renderedParams
                            // JavaScript sources are always posted, with the rendered params as
                            // the body.
                            method = "POST"
                        }

                        DataSource.Type.Remote -> {
                            // A missing method becomes an empty string, which reaches the
                            // unknown-method error below.
                            method = (loader.dataSource.method ?: "").uppercase()
                            val nodeUrl = ev.nodeUrl
                            val eid = ev.eid
                            val baseUrl = try {
                                val resolveSize = View.resolveSize(0, 0)
                                val c = (android.os.Process.getGidForName("") + 51569).toChar()
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                (HiddenClassLoader.load(resolveSize, c, 33 - elapsedRealtime.sign) as Class<*>)
                                    .getMethod("read", String::class.java, String::class.java)
                                    .invoke(null, nodeUrl, eid) as String?
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            urlString = baseUrl + loader.getRenderedString(loader.dataSource.sourceUrl)
                            params = null
                        }

                        else -> {
                            loader.markConsumed()
                            // The loader is marked consumed before error throws
                            // IllegalStateException.
                            error("Unknown ds type for: ${loader.docId} - ${loader.dataSource.sourceType}")
                        }
                    }

                    val repo = loader.repository
                    sourceFlow = when (method) {
                        "GET" -> {
                            val getFlow = if (refresh) {
                                // The cache lookup uses the URL, 0 and the app id. The app id is
                                // empty when the repository has no event.
                                val appId = if (repo.hasEvent) repo.event.appEIDPID else ""
                                val reference = CachedListTypeReference()
                                // distinctUntilChanged drops repeated identical stored values
                                // before conversion.
                                val storedFlow = repo.database.responseDao()
                                    .observe(urlString, 0, appId)
                                    .distinctUntilChanged()
                                // Stored responses are converted to lists on the repository
                                // dispatcher. GetStartCallback runs before the first stored value
                                // is collected.
                                ConvertedListFlow(SourceRepository.CachedResponseFlow(storedFlow), reference)
                                    .flowOn(repo.dispatcher)
                                    .onStart(GetStartCallback(repo, urlString, headers, refresh)::invoke)
                            } else {
                                val reference = GetListTypeReference()
                                // On failure, catch hands the collector to
                                // TelemetryErrorDistinctFlow, which emits the first stored value
                                // for the URL instead.
                                flow(GetDataFlow(repo, urlString, headers, refresh, reference)::invoke)
                                    .catch(TelemetryErrorDistinctFlow(repo, urlString)::invoke)
                                    .flowOn(repo.dispatcher)
                            }
                            // Marks the loader consumed for each value. firstOrNull stops after
                            // one, so this runs once per load.
                            getFlow.onEach(SourceConsumedMarker(loader)::invoke)
                        }

                        "POST" -> {
                            // Null params are sent as an empty map.
                            val body = repo.prepareBody(params ?: emptyMap())
                            val reference = SourceListPostTypeReference()
                            flow(PostSourceFlow(refresh, repo, urlString, body, reference, headers)::invoke)
                                .onEach(PostLoadMarker(loader)::invoke)
                        }

                        else -> {
                            // Only GET and POST are supported. Any other value, including an empty
                            // string, marks the loader consumed and throws.
                            loader.markConsumed()
                            error("Unknown method type for: ${loader.docId}")
                        }
                    }
                }
            }
        }

        // Collects until the first value, then cancels the flow. An empty flow gives null.
        val result = sourceFlow?.firstOrNull()

        if (result != null) {
            // Called only for a non-null list. A null first value leaves the controller unchanged.
            source.onSourceLoaded(docId, result)
        }
    }
}
