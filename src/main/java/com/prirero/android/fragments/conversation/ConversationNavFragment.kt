package com.prirero.android.fragments.conversation

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.honda.hondaevents.R
import com.prirero.android.adapters.recyclerviews.ConversationAdapter
import com.prirero.android.appreload.BaseAppReloadReceiver
import com.prirero.android.di.PictureInPictureActivities
import com.prirero.android.fragments.BaseConversationNavFragment
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.helpers.NotificationHelper
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.models.navdoc.MessageNavDoc
import com.prirero.android.services.gcm.content.DisplayMessageContent
import com.prirero.android.ui.inflaters.rowinfo.ConversationRowInfo
import com.prirero.android.utils.ObjectMapperFactory
import com.prirero.android.utils.RenderValues
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import app.App
import app.AppDependencies
import app.MessageViewModel as ConversationViewModel
import com.prirero.android.adapters.recyclerviews.ConversationRowInfoCalculator
import com.prirero.android.fragments.NavFragment
import common.ErrorDialogs
import common.Logger
import common.ProtectedClasses
import common.StringDecoder
import kotlinx.coroutines.Job
import o.ConversationNavView
import o.DelayedUpdateHandler as SimpleAppReloadReceiver
import o.MessageInputView
import o.VideoCallActivity
import o.hideKeyboard

class ConversationNavFragment :
    BaseConversationNavFragment<MessageNavDoc, ConversationNavView>() {

    companion object {
        // Key and tables used to decode the names for the reflective runtime check
        private var decodeKey: Long = 0L

        @JvmField
        val lookupTable = byteArrayOf()

        @JvmField
        val lookupTableTag = 145

        @JvmField
        val fieldTable = byteArrayOf()

        @JvmField
        val fieldTableTag = 176

        private var typeNameTable: ByteArray = byteArrayOf()

        @JvmField
        val typeNameTableTag = 183

        init {
            initDecodeKey()
        }

        @JvmStatic
        internal fun initDecodeKey() {
            decodeKey = 8024156196944714438L
        }

        private fun decodeString(variant: Int, encoded: CharArray, out: Array<Any?>) {
            val cursor = StringDecoder()
            val chars = StringDecoder.decode(decodeKey xor 0x7cda04a882d7a2cbL, encoded, variant)
            cursor.index = 4
            while (cursor.index < chars.size) {
                cursor.offset = cursor.index - 4
                chars[cursor.index] = ((chars[cursor.index].code xor chars[cursor.index % 4].code).toLong()
                        xor (cursor.offset * (decodeKey xor 0x7cda04a882d7a2cbL))).toInt().toChar()
                cursor.index++
            }
            out[0] = String(chars, 4, chars.size - 4)
        }

        private fun decodeFieldName(valueSeed: Byte, lengthSeed: Int, indexSeed: Byte): String {
            val length = lengthSeed * 15 + 5
            var index = indexSeed * 19 + 4
            var value = valueSeed * 46 + 73
            val table = fieldTable
            val bytes = ByteArray(length)
            var position = 0
            if (table == null) {
                value = length + -index
                index++
            }
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += -table[index]
                index++
                position = next
            }
        }

        private fun decodeLookupName(valueSeed: Byte, indexSeed: Byte, lengthSeed: Int): String {
            val table = lookupTable
            var index = 30 - indexSeed * 27
            val length = lengthSeed * 20 + 28
            var value = valueSeed * 15 + 82
            val bytes = ByteArray(length)
            val last = length - 1
            var position = 0
            if (table == null) {
                value = -value + last
            }
            while (true) {
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                value = -table[index] + value
            }
        }

        private fun decodeTypeName(out: Array<Any?>) {
            val table = typeNameTable
            val bytes = ByteArray(23)
            var index = 4
            var value = 97
            var position = -1
            if (table == null) {
                index++
                value = value - 4 - 8
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == 22) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val step = table[index]
                index++
                value = value - step - 8
            }
        }
    }

    private val contrastModeHelper: ContrastModeHelper = AppDependencies.contrastModeHelper

    lateinit var adapter: ConversationAdapter

    private var sourceLoaderJob: Job? = null

    private val toolbar: Toolbar?
        get() = activity?.findViewById(R.id.main_toolbar)

    private val viewModel: ConversationViewModel by viewModels {
        val doc = navDoc as MessageNavDoc
        ConversationViewModel.Factory(
            doc,
            conversationId
        )
    }

    private val rowInfoCalculator: ConversationRowInfoCalculator get() {
        val navDoc =
            navDoc as MessageNavDoc
        return navDoc.rowInfoCalculator
    }

    private val previousMessageId: String get() {
        return adapter.lastItem?.messageId ?: ""
    }

    override fun setTitle() {
        val navDoc =
            navDoc as MessageNavDoc

        val chatName =
            navDoc.chatName

        if (!TextUtils.isEmpty(chatName)) {
            setTitle(chatName)
            return
        }
        super.setTitle()
    }

    /** A chat push the app takes in (PushMessageTask) updates the open conversation. */
    private val pushReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateConversation(ObjectMapperFactory.get().readValue(intent.getStringExtra("message_info"), DisplayMessageContent.MessageData::class.java))
        }
    }

    override fun onStart() {
        super.onStart()
        AppDependencies.localBroadcaster.registerReceiver(pushReceiver, IntentFilter("notify_or_reload_conversation"))
    }

    override fun onStop() {
        AppDependencies.localBroadcaster.unregisterReceiver(pushReceiver)
        hideKeyboard(
            activity,
            view
        )
        super.onStop()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflateFragmentView(
            inflater, container, 2131624099
        )

        if (!::adapter.isInitialized) {
            adapter = ConversationAdapter(
                navDoc as MessageNavDoc,
                viewModel,
                allParticipants
            )
        }

        viewModel.loadSession()
        NotificationHelper.clearChatNotifications()

        // Dismiss the notification of this conversation
        val hash = TextUtils.isEmpty(conversationId).not().takeIf {
            it
        }?.let {
            conversationId.hashCode()
        }
        if (hash != null) {
            (App.appContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(
                hash
            )
        }

        // The nav view registers itself on this fragment
        ConversationNavView(
            this,
            navDoc,
            view
        )
        navView.attachAdapter(adapter)

        if (conversationId.isNotEmpty()) {
            navView.setComposerListener(object :
                    MessageInputView.Listener {
                override fun onButtonClicked() {
                    viewModel.sendMessage(
                        navView.takeText(),
                        allParticipants, previousMessageId
                    )
                }
            })
        } else {
            Logger.error("No conversation_id found: " + (navDoc as MessageNavDoc).dsContext)
            ErrorDialogs.show(parentFragmentManager, 1283, "conversation_nav.send_message_failed", null, null)
        }

        if (adapter.itemCount == 0) {
            navView.showLoading()
        }
        // Each view observes the rows: back from a screen opened over it (the adapter kept), the source's reloads still show.
        sourceLoaderJob = viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            loadSourceData()
        }

        subscribe()

        return navView.view
    }

    /**
     * Load data from the nav doc's data source and show it.
     * Runs in a suspend coroutine.
     */
    private suspend fun loadSourceData() {
        val source = (navDoc as MessageNavDoc).sourceLoader ?: return

        source.load<List<MutableMap<String, Any?>>>(requireArguments().getBoolean("is_home"))
            ?.onEach {
                tagLatestCallStartForUI(it)
            }?.catch {}
            ?.asLiveData()
            ?.observe(viewLifecycleOwner) {
                displayPosts(it)
                navView.views.loadingBar?.visibility = View.GONE
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navView.setupComposer()
        toolbar?.let {
            Themer.applyNavigationIconTint(it)
            setNavMenu()
        }
    }

    internal fun tagLatestCallStartForUI(list: List<MutableMap<String, Any?>>) {
        list.findLast { "callstart" == it["type"] }?.let { it["last"] = true }
    }

    private fun subscribe() {
        viewModel.errorLogger.observe(viewLifecycleOwner) {
            navView.showSendError(it)
        }

        viewModel.sentMessageLogger.observe(viewLifecycleOwner) {
            onMessageDispatching(it)
        }

        viewModel.resultLogger.observe(viewLifecycleOwner) {
            displayIncomingMessageDoc()
        }

        viewModel.signalLogger.observe(viewLifecycleOwner) {
            openOnBoardingDialog()
        }
    }

    private fun onMessageDispatching(messageData: Map<String, Any?>) {
        navView.adapter.addMessage(
            markAsSending(
                preCalculateRow(messageData)
            )
        )
        navView.scrollTo(navView.adapter.itemCount)
    }

    private fun markAsSending(rowInfo: ConversationRowInfo): ConversationRowInfo {
        rowInfo.isSending = true
        val myMember =
            viewModel.mapper.event

        rowInfo.senderPid = myMember.pid
        rowInfo.sentAt =
            System.currentTimeMillis().toString()

        return rowInfo
    }

    override fun getAppReloadReceiver(): BaseAppReloadReceiver {
        return object : SimpleAppReloadReceiver() {
            override fun onNotify() {
                this@ConversationNavFragment.onNotify()
            }

            override fun onDocumentChanged(list: List<HashMap<String, Any?>>) {
                list.forEach { this@ConversationNavFragment.onDocumentChanged(it) }
            }

            override fun onNotificationData(map: Map<String, ArrayList<HashMap<String, Any?>>>) {
                map.forEach { (type, items) -> items.forEach { this@ConversationNavFragment.onNotificationData(type, it) } }
            }
        }
    }

    fun onDocumentChanged(changedDoc: HashMap<String, Any?>?) {
        if (changedDoc != null) {
            if ("mail" == changedDoc["fp_type"]) {
                displayIncomingMessageDoc()
            }
        }
    }

    private fun onNotificationData(notificationType: String?, notificationData: HashMap<String, Any?>?) {
        // Runtime check through reflective lookups; a mismatch ends in a crash
        run integrityCheck@{
            val state: Array<*>
            // A stored result is reused while it is recent enough
            val isCachedStateFresh = try {
                val stateHolder = ProtectedClasses.lookup(
                    View.resolveSize(0, 0) + 85,
                    TextUtils.indexOf("", "", 0, 0).toChar(),
                    18 - View.combineMeasuredStates(0, 0)
                ) as Class<*>
                val tag = (fieldTable[6] - 1).toByte()
                val seed = fieldTable[6]
                val savedAt = stateHolder.getField(decodeFieldName(tag, seed.toInt(), (seed - 1).toByte())).getLong(null)
                if (savedAt == -1L) {
                    false
                } else {
                    val timeSourceName = arrayOfNulls<Any>(1)
                    decodeString(Color.blue(0) + 1, charArrayOf(), timeSourceName)
                    val timeSource = Class.forName(timeSourceName[0] as String)
                    val timeMethodName = arrayOfNulls<Any>(1)
                    decodeString(View.resolveSize(0, 0) + 1, charArrayOf(), timeMethodName)
                    savedAt + 1927L >= (timeSource.getDeclaredMethod(timeMethodName[0] as String).invoke(null) as Long)
                }
            } catch (e: Exception) {
                throw RuntimeException()
            }

            if (isCachedStateFresh) {
                val stateHolder = ProtectedClasses.lookup(
                    85 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                    TextUtils.lastIndexOf("", '0') + 19
                ) as Class<*>
                val table = fieldTable
                val seed = table[6]
                state = stateHolder.getField(decodeFieldName(seed, (seed - 1).toByte().toInt(), table[6])).get(null) as Array<*>
            } else {
                val providerClassName = arrayOfNulls<Any>(1)
                decodeString(1 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), charArrayOf(), providerClassName)
                val contextProvider = Class.forName(providerClassName[0] as String)
                val providerMethodName = arrayOfNulls<Any>(1)
                decodeString(1 - TextUtils.getOffsetAfter("", 0), charArrayOf(), providerMethodName)
                var context = contextProvider.getMethod(providerMethodName[0] as String).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) {
                    return@integrityCheck
                }
                val typeLength = notificationType?.length ?: 0
                state = try {
                    val checkerSeed = lookupTable[14]
                    val checker = Class.forName(decodeLookupName(checkerSeed, (checkerSeed - 1).toByte(), lookupTable[14].toInt()))
                    val methodTag = (lookupTable[14] - 1).toByte()
                    val methodSeed = lookupTable[14]
                    val checkMethodName = decodeLookupName(methodTag, methodSeed, (methodSeed - 1).toByte().toInt())
                    val parameterTypeName = arrayOfNulls<Any>(1)
                    decodeTypeName(parameterTypeName)
                    checker.getMethod(
                        checkMethodName,
                        Class.forName(parameterTypeName[0] as String),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    ).invoke(null, context, typeLength, 4) as Array<*>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val holderId = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 85
                val holderKey = TextUtils.getTrimmedLength("").toChar()
                val threadTime = SystemClock.currentThreadTimeMillis()
                val stateHolder = ProtectedClasses.lookup(
                    holderId,
                    holderKey,
                    (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 17
                ) as Class<*>
                val table = fieldTable
                val seed = table[6]
                stateHolder.getField(decodeFieldName(seed, (seed - 1).toByte().toInt(), table[6])).set(null, state)

                val checkedAt = try {
                    val timeSourceName = arrayOfNulls<Any>(1)
                    decodeString(1 - TextUtils.getCapsMode("", 0, 0), charArrayOf(), timeSourceName)
                    val timeSource = Class.forName(timeSourceName[0] as String)
                    val timeMethodName = arrayOfNulls<Any>(1)
                    decodeString(1 - TextUtils.getTrimmedLength(""), charArrayOf(), timeMethodName)
                    timeSource.getDeclaredMethod(timeMethodName[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val timeHolder = ProtectedClasses.lookup(
                    85 - (ViewConfiguration.getPressedStateDuration() shr 16),
                    (MotionEvent.axisFromString("") + 1).toChar(),
                    18 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                ) as Class<*>
                val timeTable = fieldTable
                val timeTag = (timeTable[6] - 1).toByte()
                val timeSeed = timeTable[6]
                timeHolder.getField(decodeFieldName(timeTag, timeSeed.toInt(), (timeSeed - 1).toByte())).set(null, checkedAt)
            }

            val expected = (state[1] as IntArray)[0]
            val actual = (state[0] as IntArray)[0]
            if (actual != expected) {
                val reports = ArrayList<Any?>()
                val firstReport = try {
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    (ProtectedClasses.lookup(
                        1227 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                        TextUtils.indexOf("", "").toChar(),
                        48 - (ViewConfiguration.getScrollBarSize() shr 8)
                    ) as Class<*>).getMethod("write", Array<Any>::class.java).invoke(null, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                reports.add(firstReport)
                val secondReport = try {
                    val reporterId = 1227 - ExpandableListView.getPackedPositionType(0L)
                    val reporterKey = TextUtils.indexOf("", "", 0).toChar()
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    (ProtectedClasses.lookup(
                        reporterId,
                        reporterKey,
                        47 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                    ) as Class<*>).getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java).invoke(null, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                reports.add(secondReport)
                val missing: Int? = null
                Toast.makeText(null, actual + missing!!, 1).show()
            }
        }

        if ("conversation_update" == notificationType && notificationData != null) {
            displayIncomingMessageDoc()
        }
    }

    /**
     * Updates the conversation for a received message notification.
     */
    fun updateConversation(messageData: DisplayMessageContent.MessageData) {

        var called = false

        // Try to get the event type
        val jsInfo = messageData.notificationJsInfo
        if (jsInfo != null) {
            val info = jsInfo.params?.get("notificationData") as? Map<*, *>
            if (info != null) {
                val eventType = info["event_type"]

                if ("callstart" == eventType || "callstop" == eventType) {
                    viewModel.loadSession {
                        displayIncomingMessageDoc()
                    }
                }
                called = true
            }
        }

        if (!called) {
            displayIncomingMessageDoc()
        }
    }

    /**
     * Reload the conversation's data source
     */
    fun displayIncomingMessageDoc() {
        val sourceLoader = navDoc.sourceLoader
        sourceLoader?.reload()
    }

    fun preCalculateRow(doc: Map<String, Any?>): ConversationRowInfo {
        return try {
            rowInfoCalculator.preCalculateRow(RenderValues(doc))
        } catch (e: Exception) {
            Logger.exception(e)
            ConversationRowInfo()
        }
    }

    protected fun onNotify() {
        reloadPostsList()
    }

    protected fun displayPosts(postSources: List<Map<String, Any?>>) {
        val handler = CoroutineExceptionHandler { _, error -> logError(error) }
        val posts = ArrayList<ConversationRowInfo>()
        // Raw posts are converted to rows off the main thread
        lifecycleScope.launch(handler) {
            withContext(Dispatchers.Default + handler) {
                postSources.mapTo(posts) { preCalculateRow(it) }
            }
            adapter.setMessages(posts)
        }
    }

    private fun logError(error: Throwable) {
        Logger.report(error, "Unable to display message")
    }

    override fun setNavMenu() {

        val toolbar = this.toolbar!!
        val menu = toolbar.menu

        val fontColor = ColorStateList.valueOf(
            if (contrastModeHelper.appearance != ContrastModeHelper.Appearance.Default) {
                contrastModeHelper.getColor(ContrastModeColor.Primary)
            } else {
                ThemeHelper.getInstance()
                    .parseColor(
                        navThemeDirectives.path("navigation_bar").path("title").path("font_color").asText(),
                        Color.WHITE
                    )
            }
        )

        if (hasDetailsScreen()) {
            val item = menu.add(0, 0, 1, "Details")
            item.setIconTintList(fontColor)
            item.setIcon(R.drawable.ic_info)
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            item.setOnMenuItemClickListener {
                openConversationDetails()
                true
            }
        }

        if (navDoc?.enableVideoCalls == true) {
            val item = menu.add(0, 0, 0, "Video call")
            item.setIconTintList(fontColor)
            item.setIcon(R.drawable.ic_webcam_white)
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            item.setOnMenuItemClickListener {
                openOnBoardingDialog()
                true
            }
        }
    }

    private fun openConversationDetails() {
        NavHostFragment.findNavController(this).navigate(
            R.id.to_fragment_conversation_detail,
            bundleOf(NavFragment.ARG_NAV_DOC to navDoc!!),
            null,
            null
        )
    }

    private fun hasDetailsScreen(): Boolean {
        val navDoc = navDoc as MessageNavDoc
        return null != navDoc
            .actions
            .participantInteractions &&

                null != navDoc
            .actions
            .renameChatRoom
    }

    fun reloadPostsList() {
        (navDoc as MessageNavDoc).sourceLoader?.reload()
    }

    private fun openOnBoardingDialog() {
        AppDependencies.crashReportsFeature
            .emitActivities(arrayOf(PictureInPictureActivities.VideoCall))
        startActivity(
            VideoCallActivity.newIntent(
                requireContext(),
                viewModel.sessionId,
                conversationId
            )
        )
    }

    override fun onReloadTriggered() {}

    override fun providesOptionsMenu(): Boolean {
        return true
    }
}
