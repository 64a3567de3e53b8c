package com.prirero.android.fragments.conversation

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.AppDependencies
import app.NewMessageFragmentView
import com.honda.hondaevents.R
import com.prirero.android.models.Recipient
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.models.navdoc.MessageNavDoc
import com.prirero.android.utils.ObjectMapperFactory
import core.EventRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import android.os.Looper
import java.time.Duration
import testsupport.ActivationScreens

/** The new-message screen shows picked people as chips (never the user), and stops at its integrity check on resume. */
@RunWith(RobolectricTestRunner::class)
class NewMessageNavFragmentTest {
    private val eventField = EventRepository::class.java.getDeclaredField("event").apply { isAccessible = true }

    @After
    fun clearEvent() = eventField.set(AppDependencies.spanEventMapper, null)

    @Test
    fun recipientsFromTheDocThenTheHiddenCheck() {
        val (activity, fragment) = startedNewMessage()
        val view = fragment.navView as NewMessageFragmentView
        assertEquals("Hello", view.holder.send.editText.text.toString())

        // A picked person becomes one chip; the user and repeats are not added; the chip's icon gives the person back.
        listOf(Recipient("p200", "Bob Stone"), Recipient("p100", "Me"), Recipient("p200", "Bob Stone")).forEach(view::onRecipientSelected)
        assertEquals(listOf("p200"), view.recipients.map { it.id })
        val chips = view.holder.input.chipsContainer
        assertEquals(1, chips.childCount)
        chips.getChildAt(0).findViewById<View>(R.id.icon)!!.performClick()
        assertEquals(0, chips.childCount)
        assertEquals("p200", view.adapter.getItem(0)!!.id)

        // A search typed but not picked goes once the recipients field loses the focus (to the message box).
        view.holder.input.editText.requestFocus()
        view.holder.input.editText.setText("Bo")
        view.holder.send.editText.requestFocus()
        assertEquals("", view.holder.input.editText.text.toString())
        // A name typed there searches the server after a second's pause (chats/participants_search): the script's URL is
        // hidden (AppScriptsExecutor.kt:127) and the search's failure is uncaught.
        var stop: Throwable? = null
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> stop = e }
        view.holder.input.editText.setText("Bo")
        runCatching { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) }.exceptionOrNull()?.let { stop = it }
        ActivationScreens.idle { stop != null }
        Thread.currentThread().uncaughtExceptionHandler = null
        assertTrue(stop!!.stackTrace.any { it.methodName == "scriptUrl" })

        // onResume asks hasRecipients, whose integrity check finds its tables emptied.
        assertThrows(RuntimeException::class.java) {
            activity.supportFragmentManager.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitNow()
        }
    }

    /** A person with a long name (a 411dp wide screen) keeps the chip's remove icon inside the chip, beside the name that wraps. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aLongNamesChipKeepsItsRemoveIcon() {
        val fragment = startedNewMessage().second
        val view = fragment.navView as NewMessageFragmentView
        view.onRecipientSelected(Recipient("p200", "Maximiliane Alexandra von Hohenzollern-Sigmaringen-Wittelsbach Montgomery-Fitzgerald"))
        val chips = view.holder.input.chipsContainer
        chips.measure(View.MeasureSpec.makeMeasureSpec((411 * chips.resources.displayMetrics.density).toInt(), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        chips.layout(0, 0, chips.measuredWidth, chips.measuredHeight)
        val chip = chips.getChildAt(0)
        val icon = chip.findViewById<View>(R.id.icon)!!
        assertTrue("icon ${icon.left}..${icon.right} in a chip ${chip.width} wide", icon.width > 0 && icon.right <= chip.width)
    }

    /** The new-message screen for p100 with the doc's message "Hello", started but not resumed (onResume stops at the integrity check). */
    private fun startedNewMessage(): Pair<FragmentActivity, NewMessageNavFragment> {
        eventField.set(AppDependencies.spanEventMapper, PrireRoEvent(eid = "expo2024", pid = "p100", appEIDPID = "expo2024-p100", authKey = "k-p100"))
        val doc = ObjectMapperFactory.getMapper().readValue("""{"id":"newmessage","message":"Hello"}""", MessageNavDoc::class.java)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = NewMessageNavFragment().apply { arguments = bundleOf("nav_doc" to doc) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitNow()
        return activity to fragment
    }
}
