package app

import core.EventRepository

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.appscripts.AppScriptsExecutor
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.models.ds.SourceLoader
import com.prirero.android.models.navdoc.BlocksListNavDoc
import com.prirero.android.modules.feed.InlineBlockInfo
import com.prirero.android.utils.ObjectMapperFactory
import com.prirero.android.utils.analytics.events.LiveStreamEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import androidx.lifecycle.AbstractSavedStateViewModelFactory as StateViewModelFactory
import androidx.lifecycle.ViewModel as BaseViewModel
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner as RegistryOwner
import common.Notification as BusMessage
import com.prirero.android.utils.analytics.events.CustomEvent
import org.json.JSONObject
import common.NotificationBus
import o.AnalyticsTracker
import o.HomeFeedUiState
import o.SideEffect
import java.util.concurrent.atomic.AtomicBoolean
import androidx.lifecycle.SavedStateHandle as StateHandle
import o.HomeFeedUiState as BlocksListUiState
import app.NavDocContext as NavDocViewModel

class BlocksListViewModel(
    private val eventMapper: EventRepository = AppDependencies.spanEventMapper,
    private val appScriptsExecutor: AppScriptsExecutor = AppDependencies.appScriptsExecutor,
    private val log: AnalyticsTracker,
    appInfo: NotificationBus = AppDependencies.notificationBus,
    context: StateHandle
) : NavDocViewModel<BlocksListNavDoc>(context) {
    private var nextPage: Any? = null
    private var currentJob: Job? = null

    init {
        appInfo.sharedEvents.onEach { onMessage(it) }.launchIn(viewModelScope)
    }

    private val objectMapper = ObjectMapperFactory.getMapper()
    private val initialPage: Any? = navDoc!!.dataSource?.params?.get(PAGE_KEY)
    private var enabledFeatures: List<String> = emptyList()
    private val initialized = AtomicBoolean(false)
    private val state: MutableStateFlow<HomeFeedUiState> =
        MutableStateFlow(HomeFeedUiState(eventMapper.shouldShowInitials()))

    private fun updateState(uiState: BlocksListUiState) {
        state.value = uiState
    }

    internal fun currentState(): HomeFeedUiState = state.value

    internal fun state(): StateFlow<HomeFeedUiState> = state

    fun start() {
        if (eventMapper.isEventSet) {
            if (!initialized.compareAndSet(false, true)) {
                return
            }
            val current = currentState()
            val pullToRefreshEnabled = navDoc!!.isPullToRefreshEnabled
            val imageUrl = navDoc!!.parallaxHeader?.imageUrl
            val photoUrl = "${eventMapper.event.pid}-photo/photo"
            updateState(
                current.copy(
                    loading = true,
                    swipeEnabled = pullToRefreshEnabled,
                    parallaxHeader = imageUrl,
                    avatarUrl = photoUrl,
                    initials = initialsOf(
                        "${eventMapper.event.userFirstName} ${eventMapper.event.userLastName}"
                    )
                )
            )
            val scope = viewModelScope
            scope.launch {
                val repository = eventMapper
                val event = eventMapper.event
                val headerImage = navDoc!!.parallaxHeader?.imageUrl
                repository.persistEvent(
                    event.copy(imgUrl = ImageLoader.resolveImageUrl(headerImage ?: "", eventMapper))
                )
            }
            scope.launch {
                val appEidPid = eventMapper.event.appEIDPID
                eventMapper.db.prireRoDao().observeEvents()
                    .map { events -> events.firstOrNull { it.appEIDPID == appEidPid } }
                    .distinctUntilChanged()
                    .collectLatest { refresh() }
            }
            updateState(currentState().copy(data = null, error = null, loading = true, refreshing = false))
            load(false)
        }
    }

    private fun load(append: Boolean) {
        if (!append) currentJob?.cancel()
        currentJob = viewModelScope.launch {
            SourceLoader.forDataSource(navDoc!!.dataSource, navDoc!!.id)
                ?.load<List<BlockInfo<*, *>>>(!append)
                ?.catch { emit(emptyList()) }
                ?.collect { blocks ->
                    val items = blocks.map {
                        BlockItemMapper.toItem(it, eventMapper.shouldShowInitials(), enabledFeatures)
                    }
                    val current = currentState()
                    nextPage = if (blocks.isEmpty()) null
                    else ((navDoc?.dataSource?.params?.get(PAGE_KEY) as? Number)?.toInt() ?: 0) + 1
                    updateState(
                        current.copy(
                            data = if (append) current.data.orEmpty() + items else items,
                            loading = false,
                            refreshing = false
                        )
                    )
                }
        }
    }

    fun search(query: String, refreshing: Boolean = false) {
        navDoc!!.dataSource.params[SEARCH_KEY] = query
        navDoc!!.dataSource.params[PAGE_KEY] = initialPage
        val uiState = if (!refreshing) {
            currentState().copy(data = null, error = null, loading = true, refreshing = false)
        } else {
            currentState().copy(error = null, loading = false, refreshing = true)
        }
        updateState(uiState)
        load(false)
    }

    fun clearSearch() {
        val search = navDoc!!.dataSource?.params?.get(SEARCH_KEY) as? String
        if (search.isNullOrEmpty()) {
            return
        }
        navDoc!!.dataSource.params[PAGE_KEY] = initialPage
        navDoc!!.dataSource.params.remove(SEARCH_KEY)
        updateState(currentState().copy(data = null, error = null, loading = true, refreshing = false))
        load(false)
    }

    fun refresh() {
        navDoc!!.dataSource.params[PAGE_KEY] = initialPage
        navDoc!!.dataSource.params.remove(SEARCH_KEY)
        updateState(currentState().copy(error = null, loading = false, refreshing = true))
        load(false)
    }

    fun trackLiveStreamEvent(event: LiveStreamEvent) {
        val analytics = log
        if (AnalyticsTracker.isValid(event) && !AnalyticsTracker.isDoNotTrack()) {
            analytics.track(event)
        }
    }

    /** Tracks the tap as [event] with its [action] and runs the write-a-post script [info]. */
    fun runAppScript(event: String, action: String, info: AppScriptInfo) {
        val tap = CustomEvent(event, JSONObject().put("action", action))
        if (AnalyticsTracker.isValid(tap) && !AnalyticsTracker.isDoNotTrack()) {
            log.track(tap)
        }
        appScriptsExecutor.executeAppScript(info)
    }

    fun runBlockScript(blockId: String, resultKey: String, info: AppScriptInfo?) {
        if (info == null) {
            return
        }
        viewModelScope.launch {
            val result = appScriptsExecutor.executeAppScriptFlow<Any>(info).catch { }.firstOrNull()
            if (result != null) {
                if ((result as? Map<*, *>)?.get("") != true) {
                    val current = currentState()
                    val blocks = currentState().data?.map {
                        if (it.id == blockId) it.updateElement(resultKey, result) else it
                    }
                    updateState(current.copy(data = blocks))
                }
            }
        }
    }

    fun loadMore(blockId: String) {
        val lastId = currentState().data?.lastOrNull()?.id
        if (lastId == blockId && nextPage != null) {
            updateState(currentState().copy(error = null, loading = true, refreshing = false))
            navDoc!!.dataSource?.params?.put(PAGE_KEY, nextPage)
            load(true)
        }
    }

    private fun onMessage(message: BusMessage) {
        val target = message.data["target"] as? String
        when (message.type) {
            "set-loading" -> setLoading(target, message)
            "blocks:new-content" -> appendContent(target, message)
            "blocks:insert" -> insertBlocks(target, message)
            "blocks:remove" -> removeBlock(target)
            "reload-with" -> reloadWith(target)
            "blocks:update" -> updateBlock(target, message)
            else -> reloadIfTriggered(message)
        }
    }

    private fun reloadIfTriggered(message: BusMessage) {
        val reloadTriggers = navDoc!!.dataSource.reloadTriggers
        val type = message.type
        if (reloadTriggers.fpTypes.contains(type)) {
            reload()
            return
        }
        if (reloadTriggers.docIds.contains(type) || reloadTriggers.timersAndInAppNotices.contains(type)) {
            reload()
        }
    }

    private fun insertBlocks(target: String?, message: BusMessage) {
        if (target == null) {
            return
        }
        if (navDoc!!.id.equals(target, ignoreCase = true)) {
            val addTo = message.data["add_to"] as? String
            val addToBottom = addTo?.equals("bottom", ignoreCase = true) ?: false
            val rawBlocks = message.data["blocks"]
            if (rawBlocks != null) {
                val blocks = runCatching {
                    objectMapper.convertValue(rawBlocks, object : TypeReference<List<BlockInfo<*, *>>>() {})
                }.getOrNull()
                if (blocks != null) {
                    val current = currentState()
                    val items = currentState().data?.toMutableList()?.apply {
                        val index = if (addToBottom) currentState().data?.size ?: 0 else 0
                        addAll(index, blocks.map {
                            BlockItemMapper.toItem(it, eventMapper.shouldShowInitials(), enabledFeatures)
                        })
                    }
                    updateState(current.copy(data = items))
                    return
                }
            }
            val rawBlock = message.data["block"]
            if (rawBlock != null) {
                val block = runCatching {
                    objectMapper.convertValue(rawBlock, object : TypeReference<BlockInfo<*, *>>() {})
                }.getOrNull()
                if (block != null) {
                    val current = currentState()
                    val items = currentState().data?.toMutableList()?.apply {
                        val index = if (addToBottom) currentState().data?.size ?: 0 else 0
                        add(index, BlockItemMapper.toItem(block, eventMapper.shouldShowInitials(), enabledFeatures))
                    }
                    updateState(current.copy(data = items))
                }
            }
            return
        }
        val block: BlockInfo<*, *> = runCatching {
            objectMapper.convertValue(message.data["block"], InlineBlockInfo::class.java)
        }.getOrNull() ?: return
        if (currentState().data.orEmpty().any { it.id == target }) {
            val blocks = currentState().data
            if (blocks != null) {
                val item = blocks.firstOrNull { it.id == target }
                if (item != null) {
                    val current = currentState()
                    val items = currentState().data?.toMutableList()?.apply {
                        set(indexOf(item), item.replaceElement(block.id, block))
                    }
                    updateState(current.copy(data = items))
                }
            }
            return
        }
        if (currentState().data.orEmpty().any { item -> item.data.any { it.matches(target) } }) {
            val blocks = currentState().data
            if (blocks != null) {
                val parent = blocks.firstOrNull { item -> item.data.any { it.matches(target) } }
                if (parent != null) {
                    val child = parent.data.firstOrNull { it.matches(target) } ?: return
                    val current = currentState()
                    val items = currentState().data?.toMutableList()?.apply {
                        set(indexOf(parent), parent.replaceElement(child.id(), block))
                    }
                    updateState(current.copy(data = items))
                }
            }
        }
    }

    private fun removeBlock(target: String?) {
        if (target == null) {
            return
        }
        val index = currentState().data?.indexOfFirst { it.id == target }
        if (index != null && index == -1) {
            // Not a top-level block: look for a parent holding it as a child.
            val blocks = currentState().data
            if (blocks != null) {
                val parent = blocks.firstOrNull { item -> item.data.any { it.matches(target) } } ?: return
                val current = currentState()
                val items = blocks.toMutableList()
                items[blocks.indexOf(parent)] = parent.removeElement(target)
                updateState(current.copy(data = items))
            }
            return
        }
        val current = currentState()
        val items = currentState().data?.toMutableList()?.apply {
            if (index != null) {
                removeAt(index)
            }
        }
        updateState(current.copy(data = items))
    }

    private fun appendContent(target: String?, message: BusMessage) {
        if (target != null && navDoc!!.id.equals(target, ignoreCase = true)) {
            val rawBlocks = message.data["blocks"] as? ArrayList<*> ?: return
            val blocks = runCatching {
                rawBlocks.map { objectMapper.convertValue(it, BlockInfo::class.java) }
            }.getOrNull()
            if (blocks != null) {
                val items = blocks.map {
                    BlockItemMapper.toItem(it, eventMapper.shouldShowInitials(), enabledFeatures)
                }
                val current = currentState()
                val list = (currentState().data?.toMutableList() ?: ArrayList()).apply { addAll(items) }
                val actions = currentState().sideEffects
                val label = message.data["action_label"] as? String ?: ""
                updateState(current.copy(data = list, sideEffects = actions + SideEffect(label)))
            }
        }
    }

    private fun reloadWith(target: String?) {
        if (target != null) {
            navDoc!!.id.equals(target, ignoreCase = true)
        }
    }

    private fun setLoading(target: String?, message: BusMessage) {
        if (target != null && navDoc!!.id.equals(target, ignoreCase = true)) {
            val value = runCatching {
                objectMapper.convertValue(message.data["value"], Boolean::class.java)
            }.getOrNull()
            if (value != null) {
                updateState(currentState().copy(refreshing = value))
            }
        }
    }

    private fun updateBlock(target: String?, message: BusMessage) {
        if (target == null) {
            return
        }
        val blocks = currentState().data ?: return
        val item = blocks.firstOrNull { block ->
            block.id == target || block.data.any { it.matches(target) }
        }
        if (item != null) {
            val updates = message.data["updates"] as? Map<*, *> ?: return
            val content = updates["content"] as? Map<*, *>
            val decoded = arrayOfNulls<Any>(1)
            decodeString(
                charArrayOf(), charArrayOf(), 2120968528 + Process.getGidForName(""),
                Color.argb(0, 0, 0, 0).toChar(), charArrayOf(), decoded
            )
            val extra = updates[((decoded[0] as String) as java.lang.String).intern()] as? Map<*, *>
            val current = currentState()
            val items = currentState().data?.toMutableList()?.apply {
                set(indexOf(item), item.updateElementWithData(target, content, extra, objectMapper))
            }
            updateState(current.copy(data = items))
        }
    }

    private fun reload() {
        navDoc!!.dataSource.params[PAGE_KEY] = initialPage
        load(false)
    }

    /** The initials of a "first last" name: "Ada Lovelace" gives "AL". */
    private fun initialsOf(name: String): String =
        name.split(' ').filter { it.isNotBlank() && it != "null" }.joinToString("") { it.take(1).uppercase() }

    fun cancelLoading() {
        currentJob?.cancel()
        currentJob = null
    }

    /** The feed screen stopped (not for a configuration change): its load stops. */
    fun onStop() = cancelLoading()

    class DecoratingFactory : Component.Factory {
        private lateinit var delegate: Component.Factory
        private lateinit var decorator: ComponentDecorator

        private constructor()

        constructor(delegate: Component.Factory, decorator: ComponentDecorator) {
            this.delegate = delegate
            this.decorator = decorator
        }

        override fun create(params: Component.Params): Component {
            return DecoratedComponent(delegate.create(params), decorator)
        }
    }

    class ViewModelFactory(owner: RegistryOwner, defaultArgs: Bundle?) : StateViewModelFactory(owner, defaultArgs) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : BaseViewModel> create(key: String, modelClass: Class<T>, handle: StateHandle): T {
            val eventRepository = AppDependencies.spanEventMapper
            val scriptsExecutor = AppDependencies.appScriptsExecutor
            val tracker = AnalyticsTracker.getInstance()
            val messageBus = AppDependencies.notificationBus
            return BlocksListViewModel(eventRepository, scriptsExecutor, tracker, messageBus, handle) as T
        }
    }

    companion object {
        private const val PAGE_KEY = "page"
        private const val SEARCH_KEY = "search"

        @JvmField
        val nameTable = byteArrayOf()

        @JvmField
        val nameSeed = 150

        private val XOR_MASK = 0xb4c7348bcd1d3121uL.toLong()
        private var keyChar = '\u0000'
        private var keyLong = 0L
        private var keyInt = 0

        init {
            initKeys()
        }

        @JvmStatic
        internal fun initKeys() {
            keyChar = '\u3121'
            keyLong = 1006005499720322401L
            keyInt = -853724895
        }

        // Decodes an encrypted string into out[0]; the cipher steps are looked up reflectively.
        private fun decodeString(
            key: CharArray, data: CharArray, seed: Int, mask: Char, table: CharArray, out: Array<Any?>
        ) {
            val state = CipherState()
            val keyCopy = key.clone()
            val tableCopy = table.clone()
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + seed.toChar().code).toChar()
            val length = data.size
            val result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val first = try {
                    val lookup = ClassLookup.find(
                        494 - MotionEvent.axisFromString(""),
                        View.MeasureSpec.getMode(0).toChar(),
                        ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 28
                    ) as Class<*>
                    val b: Byte = 0
                    val b1: Byte = b
                    lookup.getMethod(tableName(b.toShort(), b1, b1.toInt()), Any::class.java)
                        .invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val second = try {
                    val lookup = ClassLookup.find(
                        371 - ImageFormat.getBitsPerPixel(0),
                        Color.alpha(0).toChar(),
                        3 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                    ) as Class<*>
                    val b = (nameSeed and 0xb).toByte()
                    val b1 = (b - 2).toByte()
                    lookup.getMethod(tableName(b.toShort(), b1, b1.toInt()), Any::class.java)
                        .invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixed = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[first]
                try {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val floatSign = if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1
                    val lookup = ClassLookup.find(
                        850 - floatSign,
                        (Drawable.resolveOpacity(0, 0) + 54852).toChar(),
                        SystemClock.uptimeMillis().compareTo(0L) + 2
                    ) as Class<*>
                    val b: Byte = 1
                    val b1 = (b - 1).toByte()
                    lookup.getMethod(
                        tableName(b.toShort(), b1, b1.toInt()),
                        Any::class.java, Int::class.java, Int::class.java
                    ).invoke(null, state, mixed, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixed1 = keyCopy[second].code * 32718
                val tableChar1 = tableCopy[first]
                val charValue = try {
                    val lookup = ClassLookup.find(
                        335 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                        TextUtils.getOffsetAfter("", 0) + 3
                    ) as Class<*>
                    val b: Byte = 3
                    val b1 = (b - 3).toByte()
                    lookup.getMethod(tableName(b.toShort(), b1, b1.toInt()), Int::class.java, Int::class.java)
                        .invoke(null, mixed1, tableChar1.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                tableCopy[second] = charValue
                keyCopy[second] = state.value
                val position = state.index
                val dataChar = data[state.index]
                result[position] = (keyCopy[second].code.toLong() xor dataChar.code.toLong()
                        xor (keyLong xor XOR_MASK)
                        xor (keyInt.toLong() xor XOR_MASK).toInt().toLong()
                        xor (keyChar.code.toLong() xor XOR_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            out[0] = String(result)
        }

        // Builds a member name from the name table.
        private fun tableName(s: Short, b: Byte, i: Int): String {
            val table: ByteArray? = nameTable
            var value = 116 - s
            val length = b * 4 + 1
            var index = i * 4 + 4
            val bytes = ByteArray(length)
            var pos: Int
            if (table == null) {
                value += -length
                pos = 0
                index++
            } else {
                pos = 0
            }
            while (true) {
                val next = pos + 1
                bytes[pos] = value.toByte()
                if (next == length) {
                    return java.lang.String(bytes, 0).toString()
                }
                value += -table!![index]
                pos = next
                index++
            }
        }
    }
}
