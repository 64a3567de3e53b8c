package com.prirero.android.fragments.conversation

import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Looper
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.os.bundleOf
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.MessageViewModel
import app.AppDependencies
import com.honda.hondaevents.R
import com.prirero.android.appreload.intents.DocumentChangedIntent
import com.prirero.android.appreload.intents.InAppNotificationIntent
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.models.EventTheme
import com.prirero.android.models.navdoc.MessageNavDoc
import com.prirero.android.utils.ObjectMapperFactory
import com.google.firebase.messaging.RemoteMessage
import core.EventRepository
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import java.time.Duration
import o.FcmMessageService
import o.MessageInputView
import o.VideoCallActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import testsupport.ActivationScreens
import testsupport.ActivationScreens.idle

/** A conversation opens with its messages from the nav's source; a reply is taken from the composer and sent. */
@RunWith(RobolectricTestRunner::class)
class ConversationNavFragmentTest {
    private val eventField = EventRepository::class.java.getDeclaredField("event").apply { isAccessible = true }

    private val shown = mutableListOf<ConversationNavFragment>()
    private val uncaught = mutableListOf<Throwable>()
    private var handler: Thread.UncaughtExceptionHandler? = null

    /**
     * Each conversation's session load (onCreateView) stops off the main thread, at the unset event (MessageViewModel.kt:68)
     * or the hidden URL helper: its throw is held here, not by Mixpanel's handler (which can hang the next test's start).
     */
    @Before
    fun holdSessionLoadStops() {
        handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(uncaught) { uncaught += e } }
    }

    /** The view models' work ends within the test; a throw other than a session load's is not held. */
    @After
    fun clearEvent() {
        shown.map { ViewModelProvider(it)[MessageViewModel::class.java].viewModelScope.coroutineContext.job }
            .forEach { job -> idle { job.children.none() }; assertTrue(job.children.none()) }
        Thread.setDefaultUncaughtExceptionHandler(handler)
        synchronized(uncaught) { uncaught.filterNot { e -> e.stackTrace.any { it.className.startsWith("app.MessageViewModel\$loadSession") } } }
            .firstOrNull()?.let { throw it }
        eventField.set(AppDependencies.spanEventMapper, null)
    }

    @Test
    fun showsTheMessagesAndAReplyBeingSent() {
        val doc = ObjectMapperFactory.getMapper().readValue("""{"id":"chat","ds":{"type":"enum","source":[
            {"_id":"m1","pid":"p200","type":"message","body":"Welcome","creation_time":"1","status":"read"},
            {"_id":"m2","pid":"p100","type":"message","body":"Thanks","creation_time":"2","status":"read"}]},
            "ds_context":{"conversation_id":"c1","participants":{"p200":"Bob Stone"}},
            "actions":{"send_button":{"path":"chats/send_message"}}}""", MessageNavDoc::class.java)
        val activity = ActivationScreens.start(settle = false)
        activity.navigator!!.navigate(R.id.to_fragment_conversation, bundleOf("nav_doc" to doc))
        val screen = { runCatching { with(ActivationScreens) { activity.screen() } }.getOrNull() as? ConversationNavFragment }
        idle { screen()?.adapter?.itemCount == 2 }
        val fragment = screen()!!.also(shown::add)
        assertEquals(listOf("Welcome", "Thanks"), fragment.adapter.list.map { it.text })
        // Others' messages (no event open: none is mine) read black on their grey bubble, up to the chat's max width.
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.list)!!
        idle { list.childCount == 2 }
        val body = list.getChildAt(0).findViewById<TextView>(R.id.body)!!
        // A run of a participant's messages opens with their name.
        assertEquals("Bob Stone\nWelcome", body.text.toString())
        assertEquals(Color.BLACK, body.currentTextColor)
        assertEquals(activity.resources.getDimensionPixelSize(R.dimen.chat_message_max_width), body.maxWidth)
        // Each message's bubble lies 8dp below the one before it (the adapter's top margin, ConversationAdapter.themeView).
        val gap = (8 * Resources.getSystem().displayMetrics.density).toInt()
        assertEquals(listOf(gap, gap), (0 until 2).map { list.getChildAt(it).findViewById<View>(R.id.chat_row)!!.top })

        // With an event open, rows and the reply go through RenderValues' hidden URL lookup, and the send script's URL
        // is hidden too: the send ends in the error dialog.
        eventField.set(AppDependencies.spanEventMapper, PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", authKey = "k-p100"))
        val composer = fragment.requireView().findViewById<MessageInputView>(R.id.action_edit_text)!!
        composer.setText("See you")
        // The send button shows (its art, laid out) once there is text to send.
        idle { composer.button.width > 0 }
        assertTrue(composer.button.drawable != null && composer.button.width > 0)
        composer.button.performClick()
        idle { fragment.parentFragmentManager.findFragmentByTag("error_dialog") != null }
        assertEquals(1282, fragment.parentFragmentManager.findFragmentByTag("error_dialog")!!.requireArguments().getInt("error_code"))
        val sent = doc.actions.sendButton.params!!["message"] as Map<*, *>
        assertEquals(listOf("See you", "m2"), listOf(sent["body"], sent["previous_message_id"]))
        assertEquals("", composer.editText.text.toString())
    }

    /** A conversation showing no message (none came, or their load failed) still takes a reply: it follows none. */
    @Test
    fun aReplyInAConversationShowingNoMessageIsSent() {
        val doc = ObjectMapperFactory.getMapper().readValue("""{"id":"chat","ds":{"type":"enum","source":[]},
            "ds_context":{"conversation_id":"c1","participants":{"p200":"Bob Stone"}},
            "actions":{"send_button":{"path":"chats/send_message"}}}""", MessageNavDoc::class.java)
        val fragment = showWithOneMessage(doc, rows = 0)
        eventField.set(AppDependencies.spanEventMapper, PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", authKey = "k-p100"))
        val composer = fragment.requireView().findViewById<MessageInputView>(R.id.action_edit_text)!!
        composer.setText("Hello")
        idle { composer.button.width > 0 }
        composer.button.performClick()
        idle { fragment.parentFragmentManager.findFragmentByTag("error_dialog") != null }
        assertEquals(listOf("Hello", ""), (doc.actions.sendButton.params!!["message"] as Map<*, *>).let { listOf(it["body"], it["previous_message_id"]) })
    }

    /** A reply of many lines grows the composer up to its five lines: the conversation's last message stays in view (it took the whole screen, the list 0 px). */
    @Test
    fun aLongReplyLeavesTheLastMessageInView() {
        val doc = ObjectMapperFactory.getMapper().readValue("""{"id":"chat","ds":{"type":"enum","source":[
            {"_id":"m1","pid":"p200","type":"message","body":"Welcome","creation_time":"1","status":"read"}]},
            "ds_context":{"conversation_id":"c1"}}""", MessageNavDoc::class.java)
        val fragment = showWithOneMessage(doc)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.list)!!
        fragment.requireView().findViewById<MessageInputView>(R.id.action_edit_text)!!.setText((1..40).joinToString("\n") { "Line $it" })
        idle()
        val last = list.findViewHolderForAdapterPosition(0)?.itemView
        assertTrue("list ${list.height} px high, its message at ${last?.top}..${last?.bottom}", last != null && last.top >= 0 && last.bottom <= list.height)
    }

    /** The conversation of [doc] (whose source holds one message, or [rows] rows) on a bare activity, its rows shown. */
    private fun showWithOneMessage(doc: MessageNavDoc, rows: Int = 1): ConversationNavFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ConversationNavFragment().apply { arguments = bundleOf("nav_doc" to doc) }.also(shown::add)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle { fragment.adapter.itemCount == rows }
        return fragment
    }

    /**
     * Rows are reused as the list scrolls: a day's notice bound again to a message's view keeps a notice's colour, and a message
     * bound to the view of a day's or system notice (12sp) a message's text size.
     */
    @Test
    fun scrolledRowsKeepTheirOwnLookInReusedViews() {
        val messages = (1..30).joinToString(",") { """{"_id":"m$it","pid":"p200","type":"message","body":"Message $it","creation_time":"$it","status":"read"}""" }
        val doc = ObjectMapperFactory.getMapper().readValue("""{"id":"chat","ds":{"type":"enum","source":[
            {"_id":"d1","date_text":"Monday","creation_time":"0"},{"_id":"s1","system_text":"Bob joined","creation_time":"0"},$messages,
            {"_id":"d2","date_text":"Today","creation_time":"31"},{"_id":"m31","pid":"p200","type":"message","body":"Hi","creation_time":"32"}]},
            "ds_context":{"conversation_id":"c1"}}""", MessageNavDoc::class.java)
        val fragment = showWithOneMessage(doc, 34)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.list)!!
        val bodies = { (0 until list.childCount).map(list::getChildAt).associate { list.getChildAdapterPosition(it) to it.findViewById<TextView>(R.id.body)!! } }
        // The list opens at its end (the day's notice of today, fresh views); scrolled up and down again, its views are reused.
        idle { bodies().containsKey(32) }
        val dayColour = bodies().getValue(32).currentTextColor
        val messageSize = bodies().getValue(33).textSize
        val scroll = { dy: Int, shown: Int -> repeat(100) { if (!bodies().containsKey(shown)) { list.scrollBy(0, dy); idle() } } }
        scroll(-40, 0)
        assertEquals("Monday", bodies().getValue(0).text.toString())
        assertEquals(dayColour, bodies().getValue(0).currentTextColor)
        scroll(40, 31)
        assertEquals(listOf(messageSize), bodies().filterKeys { it in 2..31 }.values.map { it.textSize }.distinct())
    }

    /**
     * A system notice takes the theme's chat_notifications text style (Themer.applyTextStyle: centred, a background and a shadow of its
     * own); a message bound again to the notice's view, scrolled, looks as a message on a fresh view.
     */
    @Test
    fun messagesInANoticesReusedViewLeaveItsThemedLookBehind() {
        ThemeHelper.getInstance().eventTheme = EventTheme(ObjectMapperFactory.getMapper().readTree("""{"navs":{"chat":{"row":{"chat_notifications":
            {"alignment":"center","background_color":"#FFCC00","font_shadow_color":"#000000"}}}}}"""), false)
        val messages = (1..30).joinToString(",") { """{"_id":"m$it","pid":"p200","type":"message","body":"Message $it","creation_time":"$it","status":"read"}""" }
        val doc = ObjectMapperFactory.getMapper().readValue("""{"id":"chat","ds":{"type":"enum","source":[
            {"_id":"s1","system_text":"Bob joined","creation_time":"0"},$messages]},"ds_context":{"conversation_id":"c1"}}""", MessageNavDoc::class.java)
        val list = showWithOneMessage(doc, 31).requireView().findViewById<RecyclerView>(R.id.list)!!
        val look = { holder: RecyclerView.ViewHolder -> holder.itemView.findViewById<TextView>(R.id.body)!!.run { listOf(gravity, background, shadowRadius) } }
        // The list opens at its end, on fresh views; scrolled up to the notice, then down until the notice's view holds a message.
        idle { list.findViewHolderForAdapterPosition(30) != null }
        val fresh = look(list.findViewHolderForAdapterPosition(30)!!)
        repeat(100) { if (list.findViewHolderForAdapterPosition(0) == null) { list.scrollBy(0, -40); idle() } }
        val notice = list.findViewHolderForAdapterPosition(0)!!
        assertEquals(android.view.Gravity.TOP or android.view.Gravity.CENTER_HORIZONTAL, look(notice)[0])
        repeat(100) { if (notice.bindingAdapterPosition < 1) { list.scrollBy(0, 40); idle() } }
        assertEquals(fresh, look(notice))
        ThemeHelper.getInstance().eventTheme = null
    }

    /** A web address in a message shows as a link from the row's first showing; a tap opens it outside the app. */
    @Test
    fun aLinkInAMessageOpensAsItFirstShows() {
        val doc = ObjectMapperFactory.getMapper().readValue("""{"id":"chat","ds":{"type":"enum","source":[
            {"_id":"m1","pid":"p200","type":"message","body":"Map: https://expo.example/map","creation_time":"1","status":"read"}]},
            "ds_context":{"conversation_id":"c1"}}""", MessageNavDoc::class.java)
        val fragment = showWithOneMessage(doc)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.list)!!
        idle { list.childCount == 1 }
        val body = list.getChildAt(0).findViewById<TextView>(R.id.body)!!
        val links = (body.text as? Spanned)?.getSpans(0, body.text.length, URLSpan::class.java).orEmpty()
        assertEquals(listOf("https://expo.example/map"), links.map { it.url })
        links[0].onClick(body)
        val opened = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://expo.example/map", opened.dataString)
    }

    /** An unread message is marked read as its row shows: the doc's mark_message_as_read script gets its id and conversation. */
    @Test
    fun unreadMessageIsMarkedReadAsItShows() {
        val doc = ObjectMapperFactory.getMapper().readValue("""{"id":"chat","ds":{"type":"enum","source":[
            {"_id":"m1","pid":"p200","type":"message","body":"Welcome","creation_time":"1","status":"unread","conversation_id":"c1"}]},
            "ds_context":{"conversation_id":"c1"},"actions":{"mark_message_as_read":{"path":"chats/mark_read"}}}""", MessageNavDoc::class.java)
        val fragment = showWithOneMessage(doc)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.list)!!
        idle { list.childCount == 1 }
        assertEquals("in_progress", fragment.adapter.list[0].status)
        assertEquals(mapOf("parent_mail" to "m1", "conversation_id" to "c1"), doc.actions.markMessageAsRead.params!!["messageReadInfo"])
        val ran = { ShadowLog.getLogs().any { it.msg.orEmpty().startsWith("Unable to run app script chats/mark_read") } }
        idle(ran)
        assertTrue(ran())
    }

    @Test
    fun chatPushTheAppTakesInReloadsTheOpenConversation() {
        runBlocking { AppDependencies.requirePrireRoDb().prireRoDao().insertEvent(PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", authKey = "k-p100", activeEvent = true)) }
        val welcome = mapOf("_id" to "m1", "pid" to "p200", "type" to "message", "body" to "Welcome", "creation_time" to "1", "status" to "read")
        val doc = ObjectMapperFactory.getMapper().readValue("""{"id":"chat","ds":{"type":"enum","source":[]},
            "ds_context":{"conversation_id":"c1","participants":{"p200":"Bob Stone"}}}""", MessageNavDoc::class.java)
        doc.dataSource.source = listOf(welcome)
        val fragment = showWithOneMessage(doc)

        // Bob's next message stands in the source; its push is taken in by the app (PushMessageTask's own chat handler).
        doc.dataSource.source = listOf(welcome, welcome + mapOf("_id" to "m2", "body" to "Lunch at 12?", "creation_time" to "2"))
        Robolectric.buildService(FcmMessageService::class.java).get().onMessageReceived(RemoteMessage.Builder("app@fcm")
            .addData("json_content", """{"notification_type":"display_notification","eid":"expo2024","pid":"p100",
                "data":{"handle_message_js_info":{"path":"chats/handle-new-message-from-push"}}}""").build())
        idle { fragment.adapter.itemCount == 2 }
        assertEquals(2, fragment.adapter.itemCount)
    }

    /** The conversation hears its source's reload_triggers: a changed mail document reloads it; a conversation notice meets an integrity check (:404). */
    @Test
    fun reloadsOnAChangedMailAndStopsAtANoticesCheck() {
        val welcome = mapOf("_id" to "m1", "pid" to "p200", "type" to "message", "body" to "Welcome", "creation_time" to "1", "status" to "read")
        val doc = ObjectMapperFactory.getMapper().readValue("""{"id":"chat","ds":{"type":"enum","source":[],
            "reload_triggers":{"fp_types":["mail"],"in_app_notifications":["conversation_update"]}},"ds_context":{"conversation_id":"c1"}}""",
            MessageNavDoc::class.java)
        doc.dataSource.source = listOf(welcome)
        val fragment = showWithOneMessage(doc)

        doc.dataSource.source = listOf(welcome, welcome + mapOf("_id" to "m2", "body" to "Lunch at 12?", "creation_time" to "2"))
        AppDependencies.localBroadcaster.sendBroadcast(DocumentChangedIntent("mail", mapOf("_id" to "m2", "fp_type" to "mail")))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)) // the reload receiver's delay
        idle { fragment.adapter.itemCount == 2 }
        assertEquals(2, fragment.adapter.itemCount)

        AppDependencies.localBroadcaster.sendBroadcast(InAppNotificationIntent("conversation_update", mapOf("conversation_id" to "c1")))
        val stop = runCatching { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)) }.exceptionOrNull()
        assertTrue(stop!!.stackTrace.any { it.className == ConversationNavFragment::class.java.name && it.methodName == "onNotificationData" })
    }

    /** Back from the details its toolbar opens, the conversation still takes its source's reloads: a changed mail shows the new message. */
    @Test
    fun backFromTheDetailsTheConversationStillReloads() {
        val activity = ActivationScreens.start(settle = false)
        // The details need the event open; each row then stops at RenderValues' hidden lookup and shows blank.
        eventField.set(AppDependencies.spanEventMapper, PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", authKey = "k-p100"))
        val welcome = mapOf("_id" to "m1", "pid" to "p200", "type" to "message", "body" to "Welcome", "creation_time" to "1", "status" to "read")
        val doc = ObjectMapperFactory.getMapper().readValue("""{"id":"chat","type":"conversation_nav","ds":{"type":"enum","source":[],
            "reload_triggers":{"fp_types":["mail"]}},"ds_context":{"conversation_id":"c1"},
            "actions":{"participant_interactions":{"path":"chats/participant_interactions"},"rename_chat_room":{"path":"chats/rename"}}}""",
            MessageNavDoc::class.java)
        doc.dataSource.source = listOf(welcome)
        activity.navigator!!.navigate(R.id.to_fragment_conversation, bundleOf("nav_doc" to doc))
        val fragment = { runCatching { with(ActivationScreens) { activity.screen() } }.getOrNull() as? ConversationNavFragment }
        idle { fragment()?.adapter?.itemCount == 1 }
        shown += fragment()!!
        val menu = activity.findViewById<Toolbar>(R.id.main_toolbar)!!.menu
        ((0 until menu.size()).map { menu.getItem(it) }.first { it.title == "Details" } as MenuItemImpl).invoke()
        idle { activity.navigator!!.currentDestination!!.id == R.id.fragment_conversation_detail }
        activity.onBackPressedDispatcher.onBackPressed()
        idle { fragment()?.view != null }

        doc.dataSource.source = listOf(welcome, welcome + mapOf("_id" to "m2", "body" to "Lunch at 12?", "creation_time" to "2"))
        AppDependencies.localBroadcaster.sendBroadcast(DocumentChangedIntent("mail", mapOf("_id" to "m2", "fp_type" to "mail")))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)) // the reload receiver's delay
        idle { fragment()!!.adapter.itemCount == 2 }
        assertEquals(2, fragment()!!.adapter.itemCount)
    }

    /**
     * Opened through the app's graph, the conversation's toolbar offers Details (the details screen) and Video call (a call still open ends; the call
     * screen). The call's session load stops off the main thread at its hidden URL helper (MessageViewModel.kt:74).
     */
    @Test
    fun toolbarOpensTheDetailsAndTheVideoCall() {
        val activity = ActivationScreens.start(settle = false)
        val doc = ObjectMapperFactory.getMapper().readValue("""{"id":"chat","type":"conversation_nav","enable_video_calls":true,
            "ds":{"type":"enum","source":[]},"ds_context":{"conversation_id":"c1"},
            "actions":{"participant_interactions":{"path":"chats/participant_interactions"},"rename_chat_room":{"path":"chats/rename"}}}""",
            MessageNavDoc::class.java)
        eventField.set(AppDependencies.spanEventMapper, PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", authKey = "k-p100"))
        var stop: Throwable? = null
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> stop = e }
        activity.navigator!!.navigate(R.id.to_fragment_conversation, bundleOf("nav_doc" to doc))
        idle { stop != null }
        Thread.setDefaultUncaughtExceptionHandler(handler)
        assertTrue(stop!!.stackTrace.any { it.className.startsWith("app.MessageViewModel\$loadSession") })
        val menu = activity.findViewById<Toolbar>(R.id.main_toolbar)!!.menu
        val items = (0 until menu.size()).map { menu.getItem(it) }.associateBy { it.title.toString() }
        assertEquals(listOf("Video call", "Details"), (0 until menu.size()).map { menu.getItem(it).title.toString() })

        // A call still open (another conversation's, in its window) ends as this one starts.
        val before = Robolectric.buildActivity(VideoCallActivity::class.java, VideoCallActivity.newIntent(activity, null, "c0")).setup().get()
        before.showCall(com.prirero.android.ui.videocall.VideoCallFragment.videoCallArgs("token-me", "key", "call-0"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the call joins after its publish's delay (PublishStreamTask)
        assertTrue(AppDependencies.videoCallManager.session != null)
        items.getValue("Video call").let { (it as MenuItemImpl).invoke() }
        idle { AppDependencies.videoCallManager.session == null }
        assertEquals(null, AppDependencies.videoCallManager.session)
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(VideoCallActivity::class.java.name, call.component!!.className)
        assertEquals("c1", call.getStringExtra("conversation_id"))
        // In a task of its own: the call ends with finishAndRemoveTask (hang-up, a refused session), which in the app's task closed the app.
        assertEquals(android.content.pm.ActivityInfo.DOCUMENT_LAUNCH_ALWAYS, activity.packageManager.getActivityInfo(call.component!!, 0).documentLaunchMode)

        (items.getValue("Details") as MenuItemImpl).invoke()
        idle { activity.navigator!!.currentDestination!!.id == R.id.fragment_conversation_detail }
        assertEquals(R.id.fragment_conversation_detail, activity.navigator!!.currentDestination!!.id)
    }

    /**
     * A contrast-mode event's chat composer and message bubbles take its background colour (MessageInputView.applyContrastMode,
     * ConversationAdapter); a conversation of an event opened after it, without contrast mode, shows them in their own colours.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aContrastEventsChatColoursStayWithItsEvent() {
        val (activity, openAPlainEvent) = contrastHomeThenAPlainEvent(mapOf("appearance" to "dark", "backgroundColor2" to "#202020"))
        val drawn = { view: View ->
            android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888)
                .also { view.background.apply { setBounds(0, 0, view.width, view.height) }.draw(android.graphics.Canvas(it)) }
                .getPixel(view.width / 2, view.height / 2)
        }
        // The composer's and the message bubble's colours (with an event open the row shows blank: RenderValues.kt:225).
        val chatColours = {
            val doc = ObjectMapperFactory.getMapper().readValue("""{"id":"chat","ds":{"type":"enum","source":[
                {"_id":"m1","pid":"p200","type":"message","body":"Welcome","creation_time":"1","status":"read"}]},
                "ds_context":{"conversation_id":"c1"}}""", MessageNavDoc::class.java)
            activity.navigator!!.navigate(R.id.to_fragment_conversation, bundleOf("nav_doc" to doc))
            val view = { runCatching { with(ActivationScreens) { activity.screen() } }.getOrNull()?.view }
            idle { (view()?.findViewById<View>(R.id.rootCL)?.width ?: 0) > 0 && (view()?.findViewById<View>(R.id.chat_row)?.width ?: 0) > 0 }
            listOf(R.id.rootCL, R.id.chat_row).map { drawn(view()!!.findViewById(it)!!) }
        }
        assertEquals(listOf(Color.parseColor("#202020"), Color.parseColor("#202020")), chatColours())

        openAPlainEvent()
        assertEquals(listOf(Color.WHITE, Color.parseColor("#E0E0E0")), chatColours())
        shown += with(ActivationScreens) { activity.screen() } as ConversationNavFragment
    }

    /** The activity's up arrow, which a contrast event's conversation tints in its primary colour, shows untinted in an event opened after it without contrast mode. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aContrastEventsUpArrowColourStaysWithItsEvent() {
        val (activity, openAPlainEvent) = contrastHomeThenAPlainEvent(mapOf("appearance" to "dark", "primary_color" to "#FF0000"))
        val toolbar = activity.findViewById<Toolbar>(R.id.main_toolbar)!!
        // A conversation opened over another (the up arrow already shown) tints it; the arrow's drawn colours, opaque.
        val arrowColours = {
            val doc = ObjectMapperFactory.getMapper().readValue("""{"id":"chat","ds":{"type":"enum","source":[]},"ds_context":{"conversation_id":"c1"}}""", MessageNavDoc::class.java)
            repeat(2) { activity.navigator!!.navigate(R.id.to_fragment_conversation, bundleOf("nav_doc" to doc)); idle() }
            idle { toolbar.navigationIcon != null }
            drawnColours(toolbar.navigationIcon!!)
        }
        assertEquals(setOf(Color.RED), arrowColours())

        openAPlainEvent()
        assertEquals(setOf(Color.WHITE), arrowColours())
        shown += with(ActivationScreens) { activity.screen() } as ConversationNavFragment
    }

    /** The up arrow a contrast event's conversation tinted keeps no colour of it in a contrast event opened next (on its notes screen, which tints nothing). */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aContrastEventsUpArrowColourIsNotTheNextContrastEvents() {
        val (activity, openTheNextEvent) = contrastHomeThenAPlainEvent(mapOf("appearance" to "dark", "primary_color" to "#FF0000"),
            next = mapOf("appearance" to "dark", "primary_color" to "#0000FF"))
        val chat = ObjectMapperFactory.getMapper().readValue("""{"id":"chat","ds":{"type":"enum","source":[]},"ds_context":{"conversation_id":"c1"}}""", MessageNavDoc::class.java)
        repeat(2) { activity.navigator!!.navigate(R.id.to_fragment_conversation, bundleOf("nav_doc" to chat)); idle() }
        openTheNextEvent()
        val notes = ObjectMapperFactory.getMapper().readValue("""{"id":"notes","ds":{"type":"enum","source":[]}}""", com.prirero.android.models.navdoc.NavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_note, bundleOf("nav_doc" to notes))
        idle { activity.navigator?.currentDestination?.id == R.id.fragment_note }
        assertEquals(setOf(Color.BLUE), drawnColours(activity.findViewById<Toolbar>(R.id.main_toolbar)!!.navigationIcon!!))
    }

    /** The colours [icon] draws, opaque. */
    private fun drawnColours(icon: android.graphics.drawable.Drawable): Set<Int> {
        val drawn = android.graphics.Bitmap.createBitmap(icon.intrinsicWidth, icon.intrinsicHeight, android.graphics.Bitmap.Config.ARGB_8888)
            .also { icon.setBounds(0, 0, it.width, it.height); icon.draw(android.graphics.Canvas(it)) }
        return IntArray(drawn.width * drawn.height).also { drawn.getPixels(it, 0, drawn.width, 0, 0, drawn.width, drawn.height) }
            .filter { Color.alpha(it) > 0 }.map { it or Color.BLACK }.toSet()
    }

    /** The home of an installed event themed [theme], and a step that opens another installed event, themed [next] (none: without a theme), in its activity. */
    private fun contrastHomeThenAPlainEvent(theme: Map<String, String>, next: Map<String, String> = emptyMap()): Pair<com.prirero.android.PrireRoActivity, () -> Unit> {
        var controller: org.robolectric.android.controller.ActivityController<com.prirero.android.PrireRoActivity>? = null
        val activity = ActivationScreens.openHome(PrireRoEvent(eid = "fair", pid = "p1", appEIDPID = "fair-p1", authKey = "k-p1", theme = theme)) { controller = it }
        return activity to {
            runBlocking { AppDependencies.spanEventMapper.db.prireRoDao().insertEvent(PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", authKey = "k-p100", theme = next)) }
            controller!!.newIntent(Intent(activity, com.prirero.android.PrireRoActivity::class.java).putExtra("event_id", "expo2024").putExtra("person_id", "p100"))
            idle { AppDependencies.spanEventMapper.prireRoEvent?.eid == "expo2024" && activity.navigator?.currentDestination?.id == R.id.fragment_home }
        }
    }

    /** A dark contrast event's empty chat composer shows its hint on the composer's dark background, as it shows the typed text. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun inADarkContrastEventTheComposersHintShowsOnItsBackground() {
        val activity = ActivationScreens.openHome(PrireRoEvent(eid = "fair", pid = "p1", appEIDPID = "fair-p1", authKey = "k-p1", theme = mapOf("appearance" to "dark",
            "backgroundColor2" to "#202020", "backgroundColor3" to "#303030", "foregroundColor1" to "#F0F0F0", "foregroundColor2" to "#B0B0B0")))
        val doc = ObjectMapperFactory.getMapper().readValue("""{"id":"chat","ds":{"type":"enum","source":[]},"ds_context":{"conversation_id":"c1"}}""", MessageNavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_conversation, bundleOf("nav_doc" to doc))
        val composer = { runCatching { with(ActivationScreens) { activity.screen() } }.getOrNull()?.view?.findViewById<MessageInputView>(R.id.action_edit_text) }
        idle { (composer()?.width ?: 0) > 0 }
        shown += with(ActivationScreens) { activity.screen() } as ConversationNavFragment
        // The field's pixels more than 30 apart in some channel from the composer's #202020, drawn over it.
        val apart = {
            val field = composer()!!.editText
            val drawn = android.graphics.Bitmap.createBitmap(field.width, field.height, android.graphics.Bitmap.Config.ARGB_8888)
                .also { field.draw(android.graphics.Canvas(it).apply { drawColor(Color.parseColor("#202020")) }) }
            IntArray(field.width * field.height).also { drawn.getPixels(it, 0, field.width, 0, 0, field.width, field.height) }
                .count { p -> listOf(Color.red(p), Color.green(p), Color.blue(p)).any { Math.abs(it - 0x20) > 30 } }
        }
        assertTrue("hint '${composer()!!.editText.hint}': ${apart()} pixels apart", apart() > 0)
    }
}
