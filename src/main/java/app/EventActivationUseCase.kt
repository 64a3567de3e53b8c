package app

import core.EventRepository

import android.content.Intent
import android.graphics.PointF
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Choreographer
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.data.model.node.NodeInfo
import com.prirero.android.domain.db.dto.DBAccount
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.legalrequirements.LegalRequirementsManager
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.EventTheme
import com.prirero.android.models.Invitation
import com.prirero.android.models.InvitationResponse
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.utils.ObjectMapperFactory
import com.prirero.android.utils.RenderValues
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.room.withTransaction
import com.prirero.android.fragments.sync.SyncCoordinator
import common.Logger
import common.TranslationHelper
import common.logError
import o.AnalyticsTracker
import o.CrashReporter
import o.EventLoader
import o.PushTokenManager
import okhttp3.Cache as FileCache
import shared.AppEnvironment
import o.EventLoader as EventDownloader
import androidx.localbroadcastmanager.content.LocalBroadcastManager as LocalBroadcaster
import o.PushTokenManager as PushRegistrar
import app.ConnectivityTracker as ConnectivityMonitor

class EventActivationUseCase private constructor(
    val eventRepository: EventRepository,
    val syncSettings: SyncSettings.Companion,
    val eventDownloader: EventDownloader,
    private val broadcaster: LocalBroadcaster,
    private val legalRequirementsManager: LegalRequirementsManager,
    val sessionTracker: SessionTracker,
    val analyticsTracker: AnalyticsTracker,
    private val syncCoordinator: SyncCoordinator,
    val pushRegistrar: PushRegistrar,
    val connectivityMonitor: ConnectivityMonitor,
    val fileCache: FileCache,
    private val dispatcher: CoroutineDispatcher
) {
    // Guards the error callback so that it is invoked at most once
    val accountsFlag = AtomicBoolean(false)

    constructor(marker: Byte) : this(
        AppDependencies.spanEventMapper,
        SyncSettings,
        EventLoader(),
        AppDependencies.localBroadcaster,
        AppDependencies.legalRequirementsManager,
        SessionTracker.getInstance(),
        AnalyticsTracker,
        SyncCoordinator.instance,
        PushTokenManager,
        AppDependencies.connectivityTracker,
        AppDependencies.httpCache,
        Dispatchers.IO
    )

    constructor() : this(0.toByte())

    suspend fun activate(
        code: String,
        paxField: String? = null,
        paxValue: String? = null,
        checkInvitations: Boolean = false,
        openAfterActivation: Boolean,
        silent: Boolean,
        onError: (Throwable, Int?) -> Unit,
        onEvent: (PrireRoEvent) -> Unit
    ) {
        syncCoordinator.prepare()
        withContext(dispatcher) {
            if (!checkInvitations || validateInvitation(code, onError)) {
                activateWithCode(code, paxField, paxValue, openAfterActivation, silent, onEvent, onError)
            }
        }
    }

    suspend fun validateInvitation(
        code: String,
        onError: (Throwable, Int?) -> Unit
    ): Boolean {
        val events = eventRepository.db.prireRoDao().observeEvents().distinctUntilChanged().first()
        val accounts = eventRepository.db.prireRoDao().observeAccounts().distinctUntilChanged().first()
        val invitations = ArrayList<Invitation>()
        val map = LinkedHashMap<Invitation, DBAccount>()
        for (account in accounts) {
            val default = account.token ?: ""
            val result = withContext(eventRepository.dispatcher) {
                eventRepository.requestInvitations(default)
            }
            if (result is NetworkResult.Success) {
                val response = result.data as InvitationResponse
                val accountInvitations = response.invitations
                    .flatMap { it.invitations ?: emptyList() }
                    .toMutableList()
                accountInvitations.addAll(response.invitations)
                invitations.addAll(accountInvitations)
                for (invitation in accountInvitations) {
                    map[invitation] = account
                }
            }
            if (result is NetworkResult.Error) {
                val exception = result.exception
                val httpCode = result.httpCode
                val crashReporter = CrashReporter.getInstance()
                val t = IllegalStateException(
                    "Impossible to validate user invitations code: $httpCode",
                    exception
                )
                val recorder = crashReporter.core.nonFatalRecorder
                // The reporting thread comes from a class and method whose names are stored encoded
                val thread = try {
                    val first = (EncodedNames.table[15] - 1).toByte()
                    val second = EncodedNames.table[15]
                    val classNameOut = arrayOfNulls<Any>(1)
                    EncodedNames.decode(first, first, second, classNameOut)
                    val reflectedClass = Class.forName(classNameOut[0] as String)
                    val third = EncodedNames.table[15]
                    val methodNameOut = arrayOfNulls<Any>(1)
                    EncodedNames.decode(third, third, (third - 1).toByte(), methodNameOut)
                    reflectedClass.getMethod(methodNameOut[0] as String).invoke(null) as Thread
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val currentTimeMillis = System.currentTimeMillis()
                recorder.backgroundQueue.submit { recorder.record(currentTimeMillis, t, thread) }
                return true
            }
        }
        val codes = invitations.map { it.actcode }.toMutableSet()
        // Local events whose code is no longer among the account invitations
        val revokedEvents = events.filter { !codes.contains(it.actCode) }
        for (event in revokedEvents) {
            eventRepository.removeEvent(event)
        }
        val isRevoked = revokedEvents.map { it.actCode }.contains(code)
        if (isRevoked) {
            onError(IllegalArgumentException("{\"error_code\":401}"), 401)
            val remainingEvents = eventRepository.db.withTransaction {
                eventRepository.countEvents()
            }
            val intent = Intent("SyncActivationUseCase.INTENT_TEARDOWN_EVENT")
            intent.putExtra("SyncActivationUseCase.INTENT_TEARDOWN_EVENT_TO_LANDING", remainingEvents == 0)
            broadcaster.sendBroadcast(intent)
        }
        val invitation = invitations.firstOrNull { it.actcode == code }
        var pid = ""
        if (invitation != null) {
            val token = map[invitation]?.token
            if (token != null) {
                pid = token
            }
        }
        eventRepository.invitationToken.set(pid)
        return !isRevoked
    }

    suspend fun activateWithCode(
        code: String,
        paxField: String?,
        paxValue: String?,
        openAfterActivation: Boolean,
        silent: Boolean,
        onEvent: (PrireRoEvent) -> Unit,
        onError: (Throwable, Int?) -> Unit
    ) {
        val s2 = ActivationCodes.normalize(code)
        val repository = eventRepository
        val s3 = s2.uppercase(Locale.ENGLISH)
        val s4 = CodeEncoder.encode(s3)
        val result = EventRepository.resolveShortCode(repository, s4)
        if (result is NetworkResult.Success) {
            val nodeInfo = result.data as NodeInfo
            val body = mutableMapOf<String, Any?>(
                "code" to code,
                "app_manifest" to AppEnvironment.instance.manifest(),
                "language" to Locale.getDefault().language,
                "agreed_blockers" to true,
                "app_legal_requirements_ids" to legalRequirementsManager.getAppLegalRequirementsAcceptedIds(),
                "event_legal_requirements_ids" to legalRequirementsManager.getEventLegalRequirementsAcceptedIds()
            )
            if (paxField != null && paxValue != null) {
                body["pax_field"] = paxField
                body["pax_value"] = paxValue
            }
            val nodeUrl = nodeInfo.nodeUrl
            val eventId = nodeInfo.eventId
            // The activation URL is built by a class that is loaded reflectively
            val activationUrl = try {
                val args = arrayOf<Any?>(nodeUrl, eventId)
                val classIndex = (android.os.Process.getThreadPriority(0) + 20) shr 6
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                val complexValue = TypedValue.complexToFloat(0)
                (HiddenClasses.load(
                    classIndex,
                    (51567 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar(),
                    (if (complexValue > 0f) 1 else if (complexValue == 0f) 0 else -1) + 32
                ) as Class<*>)
                    .getMethod("write", String::class.java, String::class.java)
                    .invoke(null, *args) as String
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val activationRepository = eventRepository
            val deviceInfo = mapOf("jailbroken" to App.isJailbroken())
            val activationResult = withContext(activationRepository.dispatcher) {
                activationRepository.requestActivation(activationUrl, body, deviceInfo)
            }
            if (activationResult is NetworkResult.Success) {
                val event = activationResult.data as PrireRoEvent
                legalRequirementsManager.clearEventLegalRequirementsAcceptedIds()
                event.actCode = code
                withContext(dispatcher) {
                    onEvent(event)
                }
            }
            if (activationResult is NetworkResult.Error) {
                if (!accountsFlag.getAndSet(true)) {
                    onError(activationResult.exception, activationResult.httpCode)
                }
            }
        }
        if (result is NetworkResult.Error) {
            if (!accountsFlag.getAndSet(true)) {
                onError(result.exception, result.httpCode)
            }
        }
    }

    suspend fun reactivateEvent(
        event: PrireRoEvent,
        openAfterActivation: Boolean,
        silent: Boolean,
        onEvent: (PrireRoEvent) -> Unit,
        onError: (Throwable, Int?) -> Unit
    ) {
        val shortCode = event.actCode.orEmpty()
        val repository = eventRepository
        val upperCode = shortCode.uppercase(Locale.ENGLISH)
        val encodedCode = CodeEncoder.encode(upperCode)
        val result = EventRepository.resolveShortCode(repository, encodedCode)
        if (result is NetworkResult.Success) {
            withContext(dispatcher) {
                onEvent(event)
            }
        }
        if (result is NetworkResult.Error) {
            if (!accountsFlag.getAndSet(true)) {
                onError(result.exception, result.httpCode)
            }
        }
    }

    suspend fun loadHomeData(
        event: PrireRoEvent,
        config: Map<String, Any?>
    ): MutableMap<String, Any?>? {
        try {
            val home = config["home"]
            val homeMap = if (home is Map<*, *>) home else null
            if (homeMap == null) {
                return null
            }
            val navDoc = ObjectMapperFactory.getMapper().convertValue(homeMap, NavDoc::class.java)
            val nodeUrl = event.nodeUrl
            val eid = event.eid
            val jsPath = navDoc.dataSource.jsPath
            // The data URL is built by a class that is loaded reflectively
            val dataUrl = try {
                val args = arrayOf<Any?>(nodeUrl, eid, jsPath)
                (HiddenClasses.load(
                    ViewConfiguration.getLongPressTimeout() shr 16,
                    (51568 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                    TextUtils.getOffsetBefore("", 0) + 32
                ) as Class<*>)
                    .getMethod("read", String::class.java, String::class.java, String::class.java)
                    .invoke(null, *args) as String
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val executor = AppDependencies.localAppScriptsExecutor
            val localResult = executor.executeAppScriptFlowLocally(AppScriptInfo(navDoc.dataSource.jsPath))
            if (localResult != null) {
                val response = localResult["response"]
                @Suppress("UNCHECKED_CAST")
                val responseMap = if (response is MutableMap<*, *>) response as MutableMap<String, Any?> else null
                if (responseMap != null) {
                    return responseMap.toMutableMap()
                }
            }
            val params = navDoc.dataSource.params ?: emptyMap()
            val serverAuthHeaders = event.serverAuthHeaders
            val result = withContext(eventRepository.dispatcher) {
                eventRepository.postData(dataUrl, params, serverAuthHeaders)
            }
            if (result !is NetworkResult.Success) {
                return null
            }
            @Suppress("UNCHECKED_CAST")
            return (result.data as Map<*, *>)["response"] as MutableMap<String, Any?>?
        } catch (e: Exception) {
            e.logError()
            return null
        }
    }

    companion object {
        const val NAME_SEED = 216

        @JvmField
        val nameTable: ByteArray = byteArrayOf()

        private var encodedChars: CharArray? = null

        init {
            initEncodedChars()
        }

        @JvmStatic
        internal fun initEncodedChars() {
            encodedChars = charArrayOf()
        }

        @JvmStatic
        fun applyEventTranslations(event: PrireRoEvent) {
            TranslationHelper.getInstance().update(event.i18n)
        }

        @JvmStatic
        fun applyEventTheme(mediaMap: Map<String, Any?>) {
            try {
                val jsonNode: JsonNode = ObjectMapperFactory.getMapper().valueToTree(mediaMap)
                ThemeHelper.getInstance().eventTheme = EventTheme(jsonNode, false)
                Themer.clearCache()
                val contrastModeHelper = AppDependencies.contrastModeHelper
                contrastModeHelper.update(jsonNode)
                Themer.loadToolbarColor(ThemeHelper.getInstance().currentTheme().getDefault().path("navigation_bar"))
                val keys = intArrayOf()
                val flags = byteArrayOf()
                val out = arrayOfNulls<Any>(1)
                decodeString(keys, flags, false, out)
                val action = (out[0] as String).intern()
                val intent = Intent(action)
                val localBroadcaster = LocalBroadcastManager.getInstance(App.instance)
                localBroadcaster.sendBroadcast(intent)
            } catch (exception: Exception) {
                Logger.error("Wasn't able to update the event theme", exception)
            }
        }

        @JvmStatic
        fun renderEvent(event: PrireRoEvent) {
            RenderValues.setEventValues(event)
        }

        @JvmStatic
        suspend fun saveSessionKeys(event: PrireRoEvent, mediaMap: MutableMap<String, Any?>) {
            withContext(Dispatchers.IO) {
                mediaMap["auth_key"] = event.authKey
                mediaMap["private_key"] = event.privateKey
                mediaMap[""] = event.pid
                RenderValues.setPersonValues(mediaMap)
            }
        }

        // Rebuilds a string from the encoded character table; every character goes through reflectively loaded codecs
        private fun decodeString(keys: IntArray, flags: ByteArray?, reverse: Boolean, out: Array<Any?>) {
            val cursor = DecodeCursor()
            val offset = keys[0]
            val length = keys[1]
            val shift = keys[2]
            val rotation = keys[3]
            var source = encodedChars
            if (source != null) {
                val size = source.size
                val mapped = CharArray(size)
                for (index in 0 until size) {
                    val args = arrayOf<Any?>(source[index].code)
                    mapped[index] = try {
                        val classIndex = 64 - android.os.Process.getGidForName("")
                        val pointLength = PointF.length(0f, 0f)
                        val codecClass = CharCodecClasses.load(
                            classIndex,
                            (if (pointLength > 0f) 1 else if (pointLength == 0f) 0 else -1).toChar(),
                            View.getDefaultSize(0, 0) + 3
                        ) as Class<*>
                        codecClass.getMethod(decodeMethodName(0, 0, 0), Int::class.javaPrimitiveType)
                            .invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                source = mapped
            }
            var chars = CharArray(length)
            System.arraycopy(source, offset, chars, 0, length)
            if (flags != null) {
                val decoded = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    if (flags[cursor.index].toInt() == 1) {
                        val position = cursor.index
                        val current = chars[cursor.index]
                        decoded[position] = try {
                            val args = arrayOf<Any?>(current.code, previous.code)
                            val codecClass = CharCodecClasses.load(
                                Gravity.getAbsoluteGravity(0, 0) + 372,
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                3 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            ) as Class<*>
                            codecClass.getMethod(
                                decodeMethodName(0, 2, 0),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            ).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val position = cursor.index
                        val current = chars[cursor.index]
                        decoded[position] = try {
                            val args = arrayOf<Any?>(current.code, previous.code)
                            val classIndex = android.os.Process.getGidForName("") + 120
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val codecClass = CharCodecClasses.load(
                                classIndex,
                                (51313 - (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1)).toChar(),
                                20 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                            ) as Class<*>
                            codecClass.getMethod(
                                decodeMethodName(0, 1, 0),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            ).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    previous = decoded[cursor.index]
                    // Advances the cursor
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        val classIndex = 1013 - View.resolveSize(0, 0)
                        val key = (48 - AndroidCharacter.getMirror('0').code).toChar()
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        (CharCodecClasses.load(
                            classIndex,
                            key,
                            (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) + 37
                        ) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                            .invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index++
                }
                chars = reversed
            }
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = chars[cursor.index] - keys[2]
                    cursor.index++
                }
            }
            out[0] = String(chars)
        }

        // Builds a reflective method name from the name table
        private fun decodeMethodName(b: Byte, s: Short, s1: Short): String {
            var index = b * 4 + 4
            val table: ByteArray? = nameTable
            val length = 1 - s1 * 2
            var value = s * 2 + 107
            val bytes = ByteArray(length)
            var position = -1
            val last = length - 1
            if (table == null) {
                value += -last
                index++
                position = -1
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += -table!![index]
                index++
            }
        }
    }

    class FrameRunner(@JvmField var action: Runnable) : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            action.run()
        }
    }
}
