package com.prirero.android.fragments.conversation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import app.AppDependencies
import com.honda.hondaevents.R
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.navdoc.MessageNavDoc
import com.prirero.android.utils.ObjectMapperFactory
import core.EventRepository
import o.ParticipantView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowPopupMenu
import testsupport.ActivationScreens
import testsupport.ActivationScreens.idle
import java.time.Duration

/** The details screen lists the conversation's participants from the details source; only an admin may kick, never themself. */
@RunWith(RobolectricTestRunner::class)
class ConversationDetailsNavFragmentTest {
    private val eventField = EventRepository::class.java.getDeclaredField("event").apply { isAccessible = true }

    @After
    fun clearEvent() = eventField.set(AppDependencies.spanEventMapper, null)

    @Test
    fun listsTheParticipants() {
        val activity = ActivationScreens.start()
        eventField.set(AppDependencies.spanEventMapper, PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", authKey = "k-p100"))
        val doc = ObjectMapperFactory.getMapper().readValue("""{"id":"chat","chat_name":"Expo team","admin_pid_list":["p100"],
            "ds_context":{"conversation_id":"c1"},
            "actions":{"participant_interactions":{"path":"chats/participant_interactions"},"rename_chat_room":{"path":"chats/rename"}},
            "details":{"id":"chat_details","ds":{"type":"enum","source":{"title":"Expo team","participants":{"p100":{"pid":"p100","full_name":"Ann Lee"},
            "p200":{"pid":"p200","full_name":"Bob Stone","description":"Sales"}}}}}}""", MessageNavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_conversation_detail, bundleOf("nav_doc" to doc))
        idle()
        val fragment = ActivationScreens.run { activity.screen() } as ConversationDetailsNavFragment
        val views = fragment.navView.getViews()
        assertEquals("2", views.membersCount.text.toString())
        val rows = (0 until views.participantsContainer.childCount).map { views.participantsContainer.getChildAt(it) as ParticipantView }
        assertEquals(listOf("Ann Lee", "Bob Stone"), rows.map { it.title.text.toString() })
        assertEquals("Sales", rows[1].subtitle.text.toString())
        // The admin can kick Bob, not themself.
        assertEquals(listOf(View.GONE, View.VISIBLE), rows.map { it.overflowAnchor.visibility })

        // Kicking Bob asks first; the confirmed kick runs the participant script, which stops at its hidden URL (AppScriptsExecutor.kt:127).
        rows[1].overflowAnchor.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(0))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val kick = { ShadowLog.getLogs().any { it.msg.orEmpty().let { m -> m.startsWith("Unable to run app script chats/participant_interactions") && "scriptUrl" in m } } }
        idle(kick)
        assertTrue(kick())

        // Renaming: Save sends the new name and keeps it in the doc.
        views.rename.editText.setText("Expo crew")
        val save = activity.findViewById<Toolbar>(R.id.main_toolbar)!!.menu.getItem(0)
        assertEquals(true, save.isVisible)
        save.actionView!!.performClick()
        assertEquals("Expo crew", fragment.navDoc!!.chatName)
        val renamed = { ShadowLog.getLogs().any { it.msg.orEmpty().startsWith("Unable to run app script chats/rename") && "scriptUrl" in it.msg } }
        idle(renamed)
        assertTrue(renamed())

        // A name typed in Add participants (after a second's pause) searches the server (ParticipantSearchTask,
        // chats/participants_search): the script's URL is hidden (AppScriptsExecutor.kt:127) and the search's failure is uncaught.
        var stop: Throwable? = null
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> stop = e }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        views.addParticipant.editText.setText("Bo")
        idle { stop != null }
        Thread.currentThread().uncaughtExceptionHandler = handler
        assertTrue(stop!!.stackTrace.any { it.methodName == "scriptUrl" })
    }

    /** Opened through the app's graph, the details list their participants before the toolbar's Save item is built; Save stays hidden. */
    @Test
    fun listsTheParticipantsOpenedThroughTheApp() {
        val activity = ActivationScreens.start(settle = false)
        eventField.set(AppDependencies.spanEventMapper, PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", authKey = "k-p100"))
        val doc = ObjectMapperFactory.getMapper().readValue("""{"id":"chat","chat_name":"Expo team","ds_context":{"conversation_id":"c1"},
            "ds":{"type":"enum","source":[],"reload_triggers":{"fp_types":["mail"]}},"details":{"id":"chat_details","ds":{"type":"enum","source":{"participants":{"p100":{"pid":"p100","full_name":"Ann Lee"},
            "p200":{"pid":"p200","full_name":"𠮷田 花子"}}}}}}""", MessageNavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_conversation_detail, bundleOf("nav_doc" to doc))
        idle { activity.navigator!!.currentDestination!!.id == R.id.fragment_conversation_detail }
        val fragment = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last() as ConversationDetailsNavFragment
        assertEquals("2", fragment.navView.getViews().membersCount.text.toString())
        // Each participant's row shows its divider (ConversationDetailsPresenter) as a line under the name.
        val rows = fragment.navView.getViews().participantsContainer.let { c -> (0 until c.childCount).map { c.getChildAt(it) as ParticipantView } }
        idle { rows.all { it.width > 0 } }
        rows.forEach { row ->
            val divider = row.findViewById<View>(R.id.divider)!!
            assertTrue("divider ${divider.width}x${divider.height} at ${divider.top}, name ends at ${row.title.bottom}", divider.width > 0 && divider.top >= row.title.bottom)
            // With no image_url the avatar keeps the participant's initials (ConversationDetailsPresenter).
            assertTrue("no avatar for ${row.title.text}", row.avatar.drawable != null)
        }
        val menu = activity.findViewById<Toolbar>(R.id.main_toolbar)!!.menu
        assertEquals(listOf("Save" to false), (0 until menu.size()).map { menu.getItem(it).let { i -> i.title.toString() to i.isVisible } })

        // A name being typed, with its Save, stays as the details reload (a message of the chat came: the doc's reload trigger).
        val rename = fragment.navView.getViews().rename.editText
        rename.setText("Expo crew")
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(activity)
            .sendBroadcast(com.prirero.android.appreload.intents.DocumentChangedIntent("mail", mapOf("_id" to "m1")))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("Expo crew" to true, rename.text.toString() to menu.getItem(0).isVisible)
    }

    /** A participant without a photo shows their initial at half the avatar's size, in the round text drawable
     *  (o/TextShapeDrawable) that the presenter's AvatarPainter names; the avatar's colour is picked by the pid's hash, here
     *  Int.MIN_VALUE (any pid may hash to it), and a name that begins beyond the basic plane (𠮷, of the surname 𠮷田) keeps that character whole. */
    @Test
    fun aParticipantWithoutAPhotoShowsTheInitialAtHalfTheAvatar() {
        val row = openUnnamedChatWith("polygenelubricants", "𠮷田 花子").navView.getViews().participantsContainer.getChildAt(0) as ParticipantView
        val canvas = Canvas(Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888))
        row.avatar.drawable.apply { setBounds(0, 0, 96, 96) }.draw(canvas)
        val initial = shadowOf(canvas).getDrawnTextEvent(0)
        assertEquals("𠮷" to 48f, initial.text to initial.paint.textSize)
    }

    /** An admin's kick menu on another's row (ConversationDetailsPresenter) shows its icon: drawn apart from the screen's background. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anAdminSeesTheKickMenusIconOnAnothersRow() {
        val (row, shot) = drawnAdminsChat()
        val icon = row.overflowAnchor
        val drawn = pixelsApart(icon, shot)
        assertTrue("${icon.width}x${icon.height} icon, $drawn pixels apart from the background", drawn > 0)
    }

    /** The divider ConversationDetailsPresenter shows under each participant's row is drawn as a line. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aParticipantsRowShowsItsDividerAsALine() {
        val (row, shot) = drawnAdminsChat()
        val divider = row.findViewById<View>(R.id.divider)!!
        val drawn = pixelsApart(divider, shot)
        assertTrue("${divider.width}x${divider.height} divider, $drawn pixels apart from the row's background", drawn == divider.width * divider.height)
    }

    /** In a dark contrast-mode event the details show a participant's name (the palette's first foreground, white) on the palette's
     *  background (ConversationNavView's Background3, as the chat itself), not on the window's white. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun inADarkContrastEventAParticipantsNameShowsOnTheDetailsBackground() {
        val activity = ActivationScreens.openHome(PrireRoEvent(eid = "fair", pid = "p1", appEIDPID = "fair-p1", authKey = "k-p1",
            theme = mapOf("appearance" to "dark", "foregroundColor1" to "#FFFFFF", "backgroundColor3" to "#303030")))
        val doc = ObjectMapperFactory.getMapper().readValue("""{"id":"chat","details":{"id":"chat_details","ds":{"type":"enum",
            "source":{"participants":{"p200":{"pid":"p200","full_name":"Bob Stone"}}}}}}""", MessageNavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_conversation_detail, bundleOf("nav_doc" to doc))
        idle()
        val name = ((ActivationScreens.run { activity.screen() } as ConversationDetailsNavFragment).navView.getViews()
            .participantsContainer.getChildAt(0) as ParticipantView).title
        idle { name.width > 0 }
        val root = activity.window.decorView
        val drawn = pixelsApart(name, Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) })
        assertTrue("name ${name.width}x${name.height}, $drawn pixels apart from the background", drawn > 0)
    }

    /** The chat's details (p100 its admin, with Bob Stone) opened by the app's navigation and drawn: Bob's row and the window's picture. */
    private fun drawnAdminsChat(): Pair<ParticipantView, Bitmap> {
        val activity = ActivationScreens.start()
        eventField.set(AppDependencies.spanEventMapper, PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", authKey = "k-p100"))
        val doc = ObjectMapperFactory.getMapper().readValue("""{"id":"chat","admin_pid_list":["p100"],"details":{"id":"chat_details","ds":{"type":"enum",
            "source":{"participants":{"p100":{"pid":"p100","full_name":"Ann Lee"},"p200":{"pid":"p200","full_name":"Bob Stone"}}}}}}""", MessageNavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_conversation_detail, bundleOf("nav_doc" to doc))
        idle()
        val row = (ActivationScreens.run { activity.screen() } as ConversationDetailsNavFragment).navView.getViews()
            .participantsContainer.getChildAt(1) as ParticipantView
        idle { row.overflowAnchor.width > 0 }
        val root = activity.window.decorView
        return row to Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
    }

    /** How many of [view]'s pixels in [shot] differ from the one just above its top start corner. */
    private fun pixelsApart(view: View, shot: Bitmap): Int {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val background = shot.getPixel(at[0], at[1] - 1)
        return (0 until view.width * view.height).count { shot.getPixel(at[0] + it % view.width, at[1] + it / view.width) != background }
    }

    /** A chat without a name (no `chat_name`) takes one: Save shows for the name typed. */
    @Test
    fun aNameTypedForAnUnnamedChatShowsSave() {
        val fragment = openUnnamedChatWith("p100", "Ann Lee")
        fragment.navView.getViews().rename.editText.setText("Expo crew")
        assertEquals(true, fragment.requireActivity().findViewById<Toolbar>(R.id.main_toolbar)!!.menu.getItem(0).isVisible)
    }

    /** A participant whose full name is empty is listed, with an empty initial (ConversationDetailsPresenter). */
    @Test
    fun aParticipantWithAnEmptyNameIsListed() {
        val views = openUnnamedChatWith("p200", "").navView.getViews()
        assertEquals("1" to 1, views.membersCount.text.toString() to views.participantsContainer.childCount)
    }

    /** The details of a chat without a name (no `chat_name`) and with one participant, opened by the app's navigation for p100. */
    private fun openUnnamedChatWith(pid: String, fullName: String): ConversationDetailsNavFragment {
        val activity = ActivationScreens.start()
        eventField.set(AppDependencies.spanEventMapper, PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", authKey = "k-p100"))
        val doc = ObjectMapperFactory.getMapper().readValue("""{"id":"chat","details":{"id":"chat_details","ds":{"type":"enum",
            "source":{"participants":{"$pid":{"pid":"$pid","full_name":"$fullName"}}}}}}""", MessageNavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_conversation_detail, bundleOf("nav_doc" to doc))
        idle()
        return ActivationScreens.run { activity.screen() } as ConversationDetailsNavFragment
    }

    /** Turned (the activity recreated), the details screen builds its toolbar's Save item again, still lists the participants and keeps
     *  the name being typed in its own field (both fields hold an `edit_text`). */
    @Test
    fun turnedTheDetailsKeepTheirSaveItemAndParticipants() {
        val controller = ActivationScreens.controller()
        eventField.set(AppDependencies.spanEventMapper, PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", authKey = "k-p100"))
        val doc = ObjectMapperFactory.getMapper().readValue("""{"id":"chat","details":{"id":"chat_details","ds":{"type":"enum",
            "source":{"participants":{"p100":{"pid":"p100","full_name":"Ann Lee"},"p200":{"pid":"p200","full_name":"𠮷田 花子"}}}}}}""", MessageNavDoc::class.java)
        controller.get().navigator!!.navigate(R.id.to_fragment_conversation_detail, bundleOf("nav_doc" to doc))
        idle()
        (ActivationScreens.run { controller.get().screen() } as ConversationDetailsNavFragment).navView.getViews().rename.editText.setText("Expo crew")
        RuntimeEnvironment.setQualifiers("+land")
        try {
            controller.recreate()
            idle()
        } finally {
            RuntimeEnvironment.setQualifiers("+port")
        }
        val fragment = ActivationScreens.run { controller.get().screen() } as ConversationDetailsNavFragment
        assertEquals("2", fragment.navView.getViews().membersCount.text.toString())
        fragment.navView.getViews().let { assertEquals("Expo crew" to "", it.rename.editText.text.toString() to it.addParticipant.editText.text.toString()) }
        val menu = controller.get().findViewById<Toolbar>(R.id.main_toolbar)!!.menu
        assertEquals(listOf("Save" to true), (0 until menu.size()).map { menu.getItem(it).let { i -> i.title.toString() to i.isVisible } })
    }
}
