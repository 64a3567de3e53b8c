package o

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast
import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.appscripts.AppScriptsExecutor
import com.prirero.android.domain.model.livestream.LiveStream
import com.prirero.android.domain.model.livestream.LiveStreamRepositoryObject
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.models.navdoc.WebViewNavDoc
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.ui.livestream.model.Question
import com.prirero.android.utils.ObjectMapperFactory
import com.prirero.android.utils.analytics.events.LiveStreamEvent
import com.prirero.android.utils.analytics.events.PrireRoAnalyticsEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Locale

class LiveStreamComposeViewModel(
    savedStateHandle: StateHandle,
    private val qnaRepository: QnaRepository = ServiceLocator.qnaRepository(),
    eventSession: EventSession = ServiceLocator.eventSession(),
    val resources: StringResources = ServiceLocator.stringResources(),
    private val appScripts: AppScriptsExecutor = ServiceLocator.appScriptsExecutor(),
    private val analytics: AnalyticsSender = AnalyticsSender.getInstance(),
    private val analyticsTracker: AnalyticsTracker = ServiceLocator.analyticsTracker(),
    private val contrastModeHelper: ContrastModeHelper = ServiceLocator.contrastModeHelper(),
    isTest: Boolean = false
) : BaseViewModel() {

    var showLimitAlert = false

    var pollsCount = 0
    var pollsOpened = 0L

    var qnaModerationEnabled = false
    var captionLabels: Map<String, String>? = null

    // Poll executions for which the answer limit was reached
    private val limitedPollIds: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())

    private val _state: StateFlow<LiveStreamRepositoryObject> = qnaRepository.streamState()

    val uiEvents: MutableValue<List<Any>> = mutableValueOf(emptyList(), null)
    val alerts: MutableValue<List<AlertMessage>> = mutableValueOf(emptyList(), null)
    val subtitleTracks: MutableValue<List<SubtitleTrack>?> = mutableValueOf(null, null)

    private val captionsListener: CaptionListener
    private val chatListener: ChatListener

    private var navDoc: WebViewNavDoc? = null
    private lateinit var liveStreamId: String

    private val eventUrl: String
    private val emptyQnaText: String

    val liveStreamState: StateFlow<LiveStreamState>

    private val seenAnalyticsKeys: MutableMap<String, String>

    init {
        val sessionFlow = eventSession.observe(eventSession.event.appEIDPID)
        captionsListener = CaptionListener(this)
        chatListener = ChatListener(this)
        if (!isTest) {
            navDoc = savedStateHandle.values["nav_doc"] as? WebViewNavDoc
            liveStreamId = savedStateHandle.values["LiveStreamComposeFragment.LIVE_STREAM_ID_KEY"] as String?
                ?: navDoc?.liveStreamId
                ?: ""
            qnaRepository.setStreamId(liveStreamId)
            registerListeners()
        }
        val user: Map<*, *> = if (eventSession.isEventLoaded) {
            val mapper = ObjectMapperFactory.getInstance()
            mapper.convertValue(eventSession.event.user, object : TypeReference<Map<String, Any?>>() {})
        } else {
            emptyMap<String, Any?>()
        }
        eventUrl = if (eventSession.isEventLoaded) {
            val nodeUrl = eventSession.event.nodeUrl
            val eid = eventSession.event.eid
            try {
                val args = arrayOf<Any?>(nodeUrl, eid)
                val trimmedLength = TextUtils.getTrimmedLength("")
                val key = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 51568).toChar()
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                (ClassRegistry.get(
                    trimmedLength,
                    key,
                    31 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                ) as Class<*>)
                    .getMethod("RemoteActionCompatParcelizer", String::class.java, String::class.java)
                    .invoke(null, *args) as String
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        } else {
            ""
        }
        emptyQnaText = TemplateRenderer.render(resources.getString("qna.empty"), user)
        collectPolls()
        collectQuestions()
        liveStreamState = combine(sessionFlow, _state, limitedPollIds) { sessionData, repositoryObject, limitedIds ->
            computeState(sessionData, repositoryObject, limitedIds, eventSession)
        }.stateIn(scopeOf(this), SharingStarted.Eagerly, LiveStreamState.Idle)
        seenAnalyticsKeys = LinkedHashMap()
    }

    private fun registerListeners() {
        playerManager().listeners.add(captionsListener)
        playerManager().listeners.add(chatListener)
        CrashReporter.getInstance().core.customKeys.set("liveStreamId", liveStreamId)
    }

    private fun collectPolls() {
        qnaRepository.polls().filter { it }.onEach {
            uiEvents.value = uiEvents.value + PollsUpdatedEvent
        }.launchIn(scopeOf(this))
    }

    private fun collectQuestions() {
        qnaRepository.questionHighlightedFlow().filter { it }.onEach {
            uiEvents.value = uiEvents.value + QuestionHighlightedEvent
        }.launchIn(scopeOf(this))
    }

    private fun computeState(
        sessionData: List<*>,
        repositoryObject: LiveStreamRepositoryObject,
        limitedIds: List<String>,
        eventSession: EventSession
    ): LiveStreamState {
        if (repositoryObject.poll?.pollExecution?.id.isNullOrEmpty()) {
            uiEvents.value = uiEvents.value + PollClosedEvent
        }
        if (repositoryObject.highlightedQuestion == null) {
            uiEvents.value = uiEvents.value + QuestionUnhighlightedEvent
        }
        if (repositoryObject.hardRelease) {
            uiEvents.value = uiEvents.value + HardReleaseEvent
        }

        qnaModerationEnabled = repositoryObject.stream?.qnaModerationEnabled ?: false
        captionLabels = repositoryObject.stream?.liveCaptionsLabels

        val doc = navDoc
        val emptyText = emptyQnaText
        val url = eventUrl
        val readOnly = eventSession.isReadOnly()
        val isDark = contrastModeHelper.appearance == ContrastModeHelper.Appearance.Dark
        DebugLog.log(repositoryObject.toString())

        val stream = repositoryObject.stream
        val state: LiveStreamState = if (stream != null) {
            if (stream.streamLess) {
                val id = stream.id
                val qna = qnaState(repositoryObject, emptyText, url, sessionData)
                val clapping = stream.clapping
                val interaction = interactionState(repositoryObject, sessionData)
                val poll = pollState(repositoryObject, limitedIds)
                val hasLoadedInitialState = repositoryObject.hasLoadedInitialState
                val theme = themeState(repositoryObject, isDark)
                LiveStreamState.Streamless(
                    id, clapping, doc, qna, interaction, poll, theme, readOnly, hasLoadedInitialState
                )
            } else if (LiveStream.State.PENDING == stream.state) {
                val streamId = repositoryObject.liveStreamId ?: ""
                val streamUrl = stream.url ?: ""
                val playable = PlayerManager.canPlay(stream.url)
                val cookies = stream.cookies
                val clapping = stream.clapping
                val streamState = stream.state
                val startTime = stream.startTime?.toLong() ?: 0L
                val theme = themeState(repositoryObject, isDark)
                val qna = qnaState(repositoryObject, emptyText, url, sessionData)
                val interaction = interactionState(repositoryObject, sessionData)
                val poll = pollState(repositoryObject, limitedIds)
                val hasLoadedInitialState = repositoryObject.hasLoadedInitialState
                LiveStreamState.Stream(
                    streamId, streamUrl, playable, clapping, doc, streamState, true, startTime,
                    qna, interaction, poll, theme, cookies, readOnly, hasLoadedInitialState, false
                )
            } else if (LiveStream.Provider.THIRD_PARTY == stream.provider && !PlayerManager.canPlay(stream.url)) {
                // Third-party streams the player cannot handle are shown embedded
                val id = stream.id
                val streamUrl = stream.url ?: ""
                val cookies = stream.cookies
                val streamState = stream.state
                val showPlaceholder = stream.state == LiveStream.State.FINISHED
                val startTime = stream.startTime?.toLong() ?: 0L
                val clapping = stream.clapping
                val theme = themeState(repositoryObject, isDark)
                val qna = qnaState(repositoryObject, emptyText, url, sessionData)
                val interaction = interactionState(repositoryObject, sessionData)
                val poll = pollState(repositoryObject, limitedIds)
                val hasLoadedInitialState = repositoryObject.hasLoadedInitialState
                LiveStreamState.Stream(
                    id, streamUrl, false, clapping, doc, streamState, showPlaceholder, startTime,
                    qna, interaction, poll, theme, cookies, readOnly, hasLoadedInitialState, true
                )
            } else {
                val streamId = repositoryObject.liveStreamId ?: ""
                val streamUrl = stream.url ?: ""
                val playable = PlayerManager.canPlay(stream.url)
                val cookies = stream.cookies
                val streamState = stream.state
                val showPlaceholder = stream.state == LiveStream.State.FINISHED && repositoryObject.hardRelease
                val startTime = stream.startTime?.toLong() ?: 0L
                val clapping = stream.clapping
                val theme = themeState(repositoryObject, isDark)
                val qna = qnaState(repositoryObject, emptyText, url, sessionData)
                val interaction = interactionState(repositoryObject, sessionData)
                val poll = pollState(repositoryObject, limitedIds)
                val hasLoadedInitialState = repositoryObject.hasLoadedInitialState
                LiveStreamState.Stream(
                    streamId, streamUrl, playable, clapping, doc, streamState, showPlaceholder, startTime,
                    qna, interaction, poll, theme, cookies, readOnly, hasLoadedInitialState, false
                )
            }
        } else {
            LiveStreamState.Idle
        }
        trackViews(state)
        return state
    }

    suspend fun submitQuestion(text: String, isAnonymous: Boolean, showPostedAlert: Boolean = true) {
        val result = qnaRepository.submitQuestion(text, isAnonymous)
        if (result is NetworkResult.Success) {
            if (showPostedAlert) {
                alerts.value = alerts.value + AlertMessage(resources.getString("qna.input.posted"))
            }
        }
        if (result is NetworkResult.Error) {
            alerts.value = alerts.value + AlertMessage(resources.getString("qna.input.error"))
        }
    }

    fun postAnswer(votes: List<String>, successAlert: AlertMessage? = null, useServerError: Boolean = false) {
        val currentState = liveStreamState.value as? LiveStreamState.Stream
        if (LiveStream.State.PUBLISHED == currentState?.streamState) {
            return
        }
        uiEvents.value = uiEvents.value + VoteStartedEvent
        scopeOf(this).launch {
            val response = qnaRepository.postPollVote(votes)
            if (response != null) {
                if (response is NetworkResult.Success) {
                    uiEvents.value = uiEvents.value + VoteFinishedEvent
                    if (successAlert != null) {
                        alerts.value = alerts.value + successAlert
                    }
                }
                if (response is NetworkResult.Error) {
                    val exception = response.exception
                    val httpCode = response.httpCode
                    val body = runCatching {
                        val mapper = ObjectMapperFactory.getInstance()
                        mapper.readValue(exception.message ?: "", object : TypeReference<Map<String, Any?>>() {})
                    }.getOrNull()
                    var errorCode = body?.get("error") as? String
                    if (!(httpCode != null && httpCode.toInt() == 400 && useServerError)) {
                        errorCode = null
                    }
                    val errorType = errorCode ?: ""
                    uiEvents.value = uiEvents.value + VoteFinishedEvent
                    val currentAlerts = alerts.value
                    val alertMessage = if (errorType == "ANSWER_LIMIT_EXCEEDED") {
                        val limitAlert = AlertMessage(resources.getString("live-stream.polling.alert.you_cannot_submit_more"))
                        limitedPollIds.update { ids ->
                            val updated = ids.toMutableSet()
                            updated.add(_state.value.poll?.pollExecution?.id ?: "")
                            updated.toList()
                        }
                        limitAlert
                    } else if (errorType == "ANSWER_CONTAINS_BLOCKED_WORDS") {
                        AlertMessage(resources.getString("live-stream.polling.alert.blockedWords"))
                    } else {
                        AlertMessage(resources.getString("live-stream.polling.error"))
                    }
                    alerts.value = currentAlerts + alertMessage
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        CrashReporter.getInstance().core.customKeys.set("liveStreamId", "null")
        CrashReporter.getInstance().core.customKeys.set("session", "null")
        playerManager().listeners.remove(captionsListener)
        playerManager().listeners.remove(chatListener)
        qnaRepository.clear()
    }

    fun removeAlert(id: Long) {
        val updated = alerts.value.filter { it.id != id }
        alerts.value = updated
    }

    fun sendAnalytics() {
        val streamObj = _state.value.stream ?: return
        val documentType = streamObj.analyticParams?.get("document_type") as? String
        val documentId = (streamObj.analyticParams?.get("document_id") as? String) ?: ""
        val networkType = ConnectivityInfo.networkType()
        val playerInfo = LiveStreamEvent.PlayerEvent(currentPosition = 0L)
        val networkInfo = LiveStreamEvent.NetworkInfo(networkType)
        val event = LiveStreamEvent(documentId, documentType, playerInfo, networkInfo)
        if (AnalyticsSender.isTrackable(event) && !AnalyticsSender.isDisabled()) {
            analytics.submit(event)
        }
    }

    fun onBackPressed(): Boolean {
        val currentState = liveStreamState.value as? LiveStreamState.Stream
        val playerVisible = currentState?.isPlayerVisible ?: false
        val streamObj = _state.value.stream
        val isActive = streamObj != null && !streamObj.streamLess && playerVisible
        if (isActive) {
            uiEvents.value = uiEvents.value + ExitStreamEvent
        }
        return isActive
    }

    // Sends a view event only when the type recorded for this id changes
    private fun trackEvent(id: String, type: String) {
        if (seenAnalyticsKeys[id] == type) return
        seenAnalyticsKeys[id] = type
        analyticsTracker.track(PrireRoAnalyticsEvent("view", id, type))
    }

    private fun trackViews(state: LiveStreamState) {
        val question: Question? = when (state) {
            is LiveStreamState.Streamless -> state.qnaState?.highlightedQuestion
            is LiveStreamState.Stream -> state.qnaState?.highlightedQuestion
            else -> null
        }
        val poll: PollState? = when (state) {
            is LiveStreamState.Streamless -> state.pollState
            is LiveStreamState.Stream -> state.pollState
            else -> null
        }
        if (question != null) {
            trackEvent(question.id, "live_qna_question")
        }
        if (poll != null) {
            val type = if (poll.showsResult) "poll-execution-result" else "poll-execution"
            trackEvent(poll.id ?: "unknown", type)
        }
    }

    private class CaptionListener(private val viewModel: LiveStreamComposeViewModel) : PlayerListener {

        override fun onSubtitlesTracksInfoChanged(textTracks: List<SubtitleTrack>) {
            val captionLabels = viewModel.captionLabels ?: emptyMap()
            val showCaptions = if (LiveStream.State.LIVE == viewModel._state.value.stream?.state) {
                LiveStream.State.LIVE == viewModel._state.value.stream?.state &&
                    viewModel._state.value.stream?.liveCaptionsEnabled == true
            } else {
                true
            }
            val labels = if (showCaptions) captionLabels else null
            if (labels != null) {
                val renamedTracks = textTracks.map { track ->
                    val trackLabel = track.label
                    val label = if (trackLabel != null && trackLabel.contains("caption_")) {
                        labels.getOrDefault(trackLabel, trackLabel)
                    } else if (trackLabel.isNullOrEmpty() && !track.language.isNullOrEmpty()) {
                        Locale(track.language!!).displayLanguage
                    } else {
                        trackLabel
                    }
                    SubtitleTrack(track.id, label, track.language, track.isSelected)
                }
                val visibleTracks = renamedTracks.filter { !(it.label ?: "").contains("caption_") }
                viewModel.subtitleTracks.value = if (visibleTracks.isNotEmpty()) visibleTracks else null
            }
        }

        override fun onLoadingChanged(isLoading: Boolean) {}

        override fun onMetaData(metaData: Map<*, *>) {}

        override fun onMutedStateChanged(isMuted: Boolean) {}

        // Compares two values obtained through reflection and makes the app crash when they differ
        override fun onRenderedFirstFrame() {
            var refresh = false
            try {
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val cpuTime = android.os.Process.getElapsedCpuTime()
                val timestampHolder = ClassLookup.get(
                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 85,
                    (1 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)).toChar(),
                    18 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                ) as Class<*>
                val nameLength = (-fieldNameBytes[6]).toByte()
                val nameIndex = nameLength
                val timestamp = timestampHolder.getField(
                    decodeFieldName(nameLength, nameIndex.toShort(), (nameIndex - 1).toByte().toShort())
                ).getLong(null)
                if (timestamp == -1L) {
                    refresh = true
                } else {
                    val counterClassName = arrayOfNulls<Any>(1)
                    decodeChars(
                        charArrayOf(),
                        (115 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toByte(),
                        22 - View.combineMeasuredStates(0, 0),
                        counterClassName
                    )
                    val counterClass = Class.forName(counterClassName[0] as String)
                    val counterMethodName = arrayOfNulls<Any>(1)
                    val minVolume = AudioTrack.getMinVolume()
                    decodeChars(
                        charArrayOf(),
                        ((ViewConfiguration.getTapTimeout() shr 16) + 76).toByte(),
                        15 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                        counterMethodName
                    )
                    if (timestamp + 1912L
                        < counterClass.getDeclaredMethod(counterMethodName[0] as String).invoke(null) as Long
                    ) {
                        refresh = true
                    }
                }
            } catch (e: Exception) {
                throw RuntimeException()
            }

            val values: Array<Any?>
            if (!refresh) {
                val threadTime = SystemClock.currentThreadTimeMillis()
                val maxVolume = AudioTrack.getMaxVolume()
                val cacheHolder = ClassLookup.get(
                    (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 84,
                    (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                    ImageFormat.getBitsPerPixel(0) + 19
                ) as Class<*>
                val fieldBytes = fieldNameBytes
                val nameLength = (fieldBytes[6] + 1).toByte()
                values = cacheHolder.getField(
                    decodeFieldName(nameLength, nameLength.toShort(), (-fieldBytes[6]).toByte().toShort())
                ).get(null) as Array<Any?>
            } else {
                val providerClassName = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(),
                    (120 - View.resolveSizeAndState(0, 0, 0)).toByte(),
                    ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 26,
                    providerClassName
                )
                val providerClass = Class.forName(providerClassName[0] as String)
                val contextGetterName = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(),
                    (60 - TextUtils.getCapsMode("", 0, 0)).toByte(),
                    ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 18,
                    contextGetterName
                )
                var context = providerClass.getMethod(contextGetterName[0] as String).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) {
                    return
                }
                val checksum = try {
                    val args = arrayOf<Any?>(this)
                    val classNameLength = classNameBytes[7]
                    val classNameIndex = (CLASS_NAME_TAG and 0x27).toByte()
                    val classNameValue = classNameBytes[25]
                    val targetClassName = arrayOfNulls<Any>(1)
                    decodeClassName(classNameLength, classNameIndex.toShort(), classNameValue, targetClassName)
                    val targetClass = Class.forName(targetClassName[0] as String)
                    val methodNameLength = classNameBytes[7]
                    val methodNameValue = classNameBytes[7]
                    val targetMethodName = arrayOfNulls<Any>(1)
                    decodeClassName(
                        methodNameLength,
                        (methodNameLength.toInt() or 0x14).toByte().toShort(),
                        methodNameValue,
                        targetMethodName
                    )
                    targetClass.getMethod(targetMethodName[0] as String, Any::class.java).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                values = try {
                    val args = arrayOf<Any?>(context, checksum, 4)
                    val classFirst = methodNameBytes[9]
                    val classSecond = methodNameBytes[5]
                    val targetClass = Class.forName(decodeMethodName(classFirst.toInt(), classSecond.toInt(), classSecond))
                    val nameFirst = methodNameBytes[5]
                    val nameSecond = methodNameBytes[9]
                    val targetMethodName = decodeMethodName(nameFirst.toInt(), nameSecond.toInt(), nameSecond)
                    val parameterTypes = arrayOfNulls<Class<*>>(3)
                    val paramLength = classNameBytes[25]
                    val paramIndex = classNameBytes[9]
                    val paramValue = classNameBytes[32]
                    val paramClassName = arrayOfNulls<Any>(1)
                    decodeClassName(paramLength, paramIndex.toShort(), paramValue, paramClassName)
                    parameterTypes[0] = Class.forName(paramClassName[0] as String)
                    parameterTypes[1] = Int::class.javaPrimitiveType
                    parameterTypes[2] = Int::class.javaPrimitiveType
                    targetClass.getMethod(targetMethodName, *parameterTypes).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val cacheIndex = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 85
                val cacheKey = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                val cacheHolder = ClassLookup.get(
                    cacheIndex,
                    cacheKey,
                    17 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                ) as Class<*>
                val fieldBytes = fieldNameBytes
                val cacheNameLength = (fieldBytes[6] + 1).toByte()
                cacheHolder.getField(
                    decodeFieldName(cacheNameLength, cacheNameLength.toShort(), (-fieldBytes[6]).toByte().toShort())
                ).set(null, values)
                val now: Long = try {
                    val counterClassName = arrayOfNulls<Any>(1)
                    decodeChars(
                        charArrayOf(),
                        (114 - TextUtils.lastIndexOf("", '0')).toByte(),
                        22 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        counterClassName
                    )
                    val counterClass = Class.forName(counterClassName[0] as String)
                    val counterMethodName = arrayOfNulls<Any>(1)
                    decodeChars(
                        charArrayOf(),
                        (TextUtils.lastIndexOf("", '0', 0) + 77).toByte(),
                        14 - TextUtils.lastIndexOf("", '0', 0),
                        counterMethodName
                    )
                    counterClass.getDeclaredMethod(counterMethodName[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val timestampIndex = 85 - Color.red(0)
                val timestampKey = (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
                val elapsedNanos = SystemClock.elapsedRealtimeNanos()
                val timestampHolder = ClassLookup.get(
                    timestampIndex,
                    timestampKey,
                    19 - (if (elapsedNanos < 0L) -1 else if (elapsedNanos == 0L) 0 else 1)
                ) as Class<*>
                val nameLength = (-fieldNameBytes[6]).toByte()
                val nameIndex = nameLength
                timestampHolder.getField(
                    decodeFieldName(nameLength, nameIndex.toShort(), (nameIndex - 1).toByte().toShort())
                ).set(null, now)
            }

            val expected = (values[1] as IntArray)[0]
            val actual = (values[0] as IntArray)[0]
            if (actual != expected) {
                val results = ArrayList<Any?>()
                val first = try {
                    val args = arrayOf<Any?>(values)
                    val lookupIndex = 1226 - TextUtils.indexOf("", '0')
                    val maxVolume = AudioTrack.getMaxVolume()
                    (ClassLookup.get(
                        lookupIndex,
                        (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                        48 - Color.green(0)
                    ) as Class<*>).getMethod("write", Array<Any>::class.java).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                results.add(first)
                val second = try {
                    val args = arrayOf<Any?>(values)
                    (ClassLookup.get(
                        TextUtils.lastIndexOf("", '0', 0) + 1228,
                        TextUtils.getOffsetAfter("", 0).toChar(),
                        TextUtils.lastIndexOf("", '0') + 49
                    ) as Class<*>).getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java)
                        .invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                results.add(second)
                Toast.makeText(null, actual + (null as Int?)!!, 1).show()
            }
        }

        override fun sendStatistics(
            sessionId: String,
            playlistId: String?,
            uri: String?,
            type: String?,
            codec: String?,
            resolution: String,
            bitrate: Int,
            bufferCount: Int,
            currentPosition: Long,
            playlistUri: String
        ) {}

        companion object {
            private val methodNameBytes = byteArrayOf()
            private const val METHOD_NAME_TAG = 192
            private val fieldNameBytes = byteArrayOf()
            private const val FIELD_NAME_TAG = 221
            private val classNameBytes = byteArrayOf()
            private const val CLASS_NAME_TAG = 252
            private val cipherTable = charArrayOf()
            private val cipherKey = '\u693b'

            // Decodes character pairs through the substitution table, then applies the final xor
            private fun decodeChars(data: CharArray, shift: Byte, length: Int, out: Array<Any?>) {
                val cursor = PairCursor()
                var table: CharArray? = cipherTable
                if (table != null) {
                    val size = table.size
                    val decodedTable = CharArray(size)
                    for (k in 0 until size) {
                        decodedTable[k] = (table[k].code.toLong() xor 0x1a2e507d04f0693eL).toInt().toChar()
                    }
                    table = decodedTable
                }
                val key = (0x1a2e507d04f0693eL xor cipherKey.code.toLong()).toInt().toChar().code
                val result = CharArray(length)
                val pairedLength: Int
                if (length % 2 != 0) {
                    pairedLength = length - 1
                    result[pairedLength] = (data[pairedLength].code - shift).toChar()
                } else {
                    pairedLength = length
                }
                if (pairedLength > 1) {
                    cursor.index = 0
                    while (cursor.index < pairedLength) {
                        cursor.first = data[cursor.index]
                        cursor.second = data[cursor.index + 1]
                        if (cursor.first == cursor.second) {
                            result[cursor.index] = (cursor.first.code - shift).toChar()
                            result[cursor.index + 1] = (cursor.second.code - shift).toChar()
                        } else {
                            cursor.firstRow = cursor.first.code / key
                            cursor.firstCol = cursor.first.code % key
                            cursor.secondRow = cursor.second.code / key
                            cursor.secondCol = cursor.second.code % key
                            if (cursor.firstCol == cursor.secondCol) {
                                cursor.firstRow = (cursor.firstRow + key - 1) % key
                                cursor.secondRow = (cursor.secondRow + key - 1) % key
                                val firstIndex = cursor.firstRow * key + cursor.firstCol
                                val secondIndex = cursor.secondRow * key + cursor.secondCol
                                result[cursor.index] = table!![firstIndex]
                                result[cursor.index + 1] = table[secondIndex]
                            } else if (cursor.firstRow == cursor.secondRow) {
                                cursor.firstCol = (cursor.firstCol + key - 1) % key
                                cursor.secondCol = (cursor.secondCol + key - 1) % key
                                val firstIndex = cursor.firstRow * key + cursor.firstCol
                                val secondIndex = cursor.secondRow * key + cursor.secondCol
                                result[cursor.index] = table!![firstIndex]
                                result[cursor.index + 1] = table[secondIndex]
                            } else {
                                val firstIndex = cursor.firstRow * key + cursor.secondCol
                                val secondIndex = cursor.secondRow * key + cursor.firstCol
                                result[cursor.index] = table!![firstIndex]
                                result[cursor.index + 1] = table[secondIndex]
                            }
                        }
                        cursor.index += 2
                    }
                }
                for (k in 0 until length) {
                    result[k] = (result[k].code xor 0x359a).toChar()
                }
                out[0] = String(result)
            }

            private fun decodeFieldName(lengthSeed: Byte, indexSeed: Short, valueSeed: Short): String {
                var value = valueSeed * 46 + 73
                var index = 23 - indexSeed * 19
                val bytes: ByteArray? = fieldNameBytes
                val length = lengthSeed * 15 + 5
                val decoded = ByteArray(length)
                var position: Int
                if (bytes == null) {
                    val start = index
                    index++
                    position = 0
                    value = length + start
                } else {
                    position = 0
                }
                while (true) {
                    val next = position + 1
                    decoded[position] = value.toByte()
                    if (next == length) {
                        return java.lang.String(decoded, 0).toString()
                    }
                    val delta = bytes!![index]
                    index++
                    position = next
                    value += delta
                }
            }

            private fun decodeMethodName(valueSeed: Int, indexSeed: Int, lengthSeed: Byte): String {
                val length = 50 - lengthSeed * 30
                val bytes: ByteArray? = methodNameBytes
                var value = valueSeed * 26 + 73
                var index = indexSeed * 49 + 4
                val decoded = ByteArray(length)
                val last = length - 1
                var position: Int
                if (bytes == null) {
                    index++
                    value = last + -value - 2
                    position = 0
                } else {
                    position = 0
                }
                while (true) {
                    decoded[position] = value.toByte()
                    if (position == last) {
                        return java.lang.String(decoded, 0).toString()
                    }
                    position++
                    val delta = bytes!![index]
                    index++
                    value = value + -delta - 2
                }
            }

            private fun decodeClassName(lengthSeed: Byte, indexSeed: Short, valueSeed: Byte, out: Array<Any?>) {
                var value = 106 - valueSeed
                val bytes: ByteArray? = classNameBytes
                var index = indexSeed + 4
                val length = 23 - lengthSeed * 7
                val decoded = ByteArray(length)
                val last = length - 1
                var position: Int
                if (bytes == null) {
                    val start = index
                    position = 0
                    value = last + start - 4
                } else {
                    position = 0
                }
                while (true) {
                    decoded[position] = value.toByte()
                    val next = position + 1
                    if (position == last) {
                        out[0] = java.lang.String(decoded, 0).toString()
                        return
                    }
                    index++
                    val delta = bytes!![index]
                    position = next
                    value = value + delta - 4
                }
            }
        }
    }

    private class ChatListener(private val viewModel: LiveStreamComposeViewModel) : PlayerListener {

        override fun sendStatistics(
            sessionId: String,
            playlistId: String?,
            uri: String?,
            type: String?,
            codec: String?,
            resolution: String,
            bitrate: Int,
            bufferCount: Int,
            currentPosition: Long,
            playlistUri: String
        ) {
            val stream = viewModel._state.value.stream
            if (stream != null) {
                val documentType = stream.analyticParams?.get("document_type") as? String
                val documentId = (stream.analyticParams?.get("document_id") as? String) ?: ""
                val networkType = ConnectivityInfo.networkType()
                val source = LiveStreamEvent.PlayerEvent.Source(uri, type)
                val playerEvent = LiveStreamEvent.PlayerEvent(source, bufferCount, currentPosition)
                val networkInfo = LiveStreamEvent.NetworkInfo(networkType)
                val playlistUris = listOf(playlistUri)
                val event = LiveStreamEvent(
                    documentId, documentType, playerEvent, networkInfo, playlistId, sessionId,
                    bitrate, codec, resolution, playlistUris
                )
                val sender = viewModel.analytics
                if (AnalyticsSender.isTrackable(event) && !AnalyticsSender.isDisabled()) {
                    sender.submit(event)
                }
            }
        }

        override fun onLoadingChanged(isLoading: Boolean) {}

        override fun onMetaData(metaData: Map<*, *>) {}

        override fun onMutedStateChanged(isMuted: Boolean) {}

        override fun onRenderedFirstFrame() {}

        override fun onSubtitlesTracksInfoChanged(textTracks: List<SubtitleTrack>) {}
    }

    class StringPair private constructor() {
        var first: String? = null
        var second: String? = null

        constructor(first: String?, second: String?) : this() {
            this.first = first
            this.second = second
        }
    }

    class Factory(owner: SavedStateOwner, defaultArgs: Bundle?) : StateViewModelFactory(owner, defaultArgs) {
        override fun <T : BaseViewModel> create(key: String, modelClass: Class<T>, handle: StateHandle): T {
            @Suppress("UNCHECKED_CAST")
            return LiveStreamComposeViewModel(handle) as T
        }
    }
}
