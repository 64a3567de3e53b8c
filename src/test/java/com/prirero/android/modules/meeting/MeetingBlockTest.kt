package com.prirero.android.modules.meeting

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import com.honda.hondaevents.R
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.utils.ObjectMapperFactory
import o.AvatarContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.text.SimpleDateFormat
import java.util.Date
import testsupport.ActivationScreens
import testsupport.ActivationScreens.idle
import testsupport.inAnotherDeviceZone

/** A meeting card (block_meeting) in an event's home: title, place, time, the user's RSVP status and participant initials. */
@RunWith(RobolectricTestRunner::class)
class MeetingBlockTest {

    private fun meeting(content: String) = """{"block_type":"block_meeting","data":{"content":{"title":"Roadmap",$content}}}"""

    @Test
    fun homeShowsTheMeetingCardWithStatusAndInitials() {
        val activity = ActivationScreens.openHome()
        val block = meeting(""""location":"Hall B","meeting_location":{"title":"Room 4"},"status":"YES",
            "participants":[{"name":"ana","last_name":"𠮷田"},{"full_name":"😀 bo"}]""")
        val home = ObjectMapperFactory.getMapper().readValue(
            """{"id":"home","title":"Expo 2024","ds":{"type":"enum","source":[$block]}}""", NavDoc::class.java)
        activity.navigator!!.navigate(R.id.to_fragment_home, bundleOf("nav_doc" to home, "is_home" to true))
        idle { activity.findViewById<TextView>(R.id.titleTextView) != null }

        assertEquals("Roadmap", activity.findViewById<TextView>(R.id.titleTextView)!!.text.toString())
        assertEquals("Room 4", activity.findViewById<TextView>(R.id.locationTextView)!!.text.toString())
        val status = activity.findViewById<ImageView>(R.id.statusImageView)!!
        assertEquals(activity.getColor(R.color.green), status.backgroundTintList!!.defaultColor)
        assertEquals(R.drawable.ic_check, shadowOf(status.drawable).createdFromResId)
        val avatars = activity.findViewById<LinearLayout>(R.id.rightLinearLayout)!!.children.filterIsInstance<AvatarContainer>().single()
        assertEquals(listOf("A𠮷", "😀"), avatars.children.map { (it as TextView).text.toString() }.toList())
    }

    /**
     * Location falls back to the plain field; an unknown status shows the grey question mark; no end time hides the time;
     * an avatar that fails to load shows the first letter of the name, a whole character (𠮷, not half of it).
     */
    @Test
    fun fallbacksOfLocationStatusTimeAndAvatar() {
        val info = ObjectMapperFactory.getMapper().readValue(
            meeting(""""location":"Hall B","meeting_location":{"title":""},"status":"pending","start_time":1700000000,
                "participants":[{"name":"𠮷田","last_name":"lee","image_url":"http://127.0.0.1:9/ana.png"}]"""),
            BlockInfo::class.java)
        val creator = info.newBlockCreator.createNewBlockView(FrameLayout(RuntimeEnvironment.getApplication()), 0)
            .setupBlockView() as MeetingBlockCreator
        val holder = creator.viewHolder
        assertEquals("Hall B", holder.locationView.text.toString())
        assertEquals(R.drawable.ic_question_mark, shadowOf(holder.statusImage.drawable).createdFromResId)
        assertEquals(View.VISIBLE, holder.dateView.visibility)
        assertEquals(View.INVISIBLE, holder.timeView.visibility)
        val avatars = holder.rightLayout.getChildAt(0) as AvatarContainer
        idle { avatars.childCount == 1 }
        assertEquals("𠮷", (avatars.getChildAt(0) as TextView).text.toString())
    }

    /** Past four participants shown by their initials the card shows a "+" in place of more avatars, as it does for loaded photos. */
    @Test
    fun moreThanFourParticipantsShowFourAvatarsAndAPlus() {
        val people = listOf("ana", "bo", "cy", "di", "ed", "fay").joinToString(",") { """{"name":"$it","last_name":"lee"}""" }
        val info = ObjectMapperFactory.getMapper().readValue(meeting(""""participants":[$people]"""), BlockInfo::class.java)
        val holder = (info.newBlockCreator.createNewBlockView(FrameLayout(RuntimeEnvironment.getApplication()), 0)
            .setupBlockView() as MeetingBlockCreator).viewHolder
        val avatars = holder.rightLayout.getChildAt(0) as AvatarContainer
        assertEquals(listOf("AL", "BL", "CL", "DL", "+"), avatars.children.map { (it as TextView).text.toString() }.toList())
    }

    /** A long title (150 letters) on a 411dp wide card wraps beside the status icon: it neither runs under the icon nor past the card's end. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aLongTitleWrapsBesideTheStatusIcon() {
        val title = "Quarterly roadmap review with the regional partners ".repeat(3).trim()
        val info = ObjectMapperFactory.getMapper().readValue(
            """{"block_type":"block_meeting","data":{"content":{"title":"$title","status":"YES"}}}""", BlockInfo::class.java)
        val holder = (info.newBlockCreator.createNewBlockView(FrameLayout(RuntimeEnvironment.getApplication()), 0)
            .setupBlockView() as MeetingBlockCreator).viewHolder
        val card = holder.titleView.rootView
        val width = (411 * card.resources.displayMetrics.density).toInt()
        card.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        card.layout(0, 0, card.measuredWidth, card.measuredHeight)
        val status = holder.statusImage
        assertTrue("title ${holder.titleView.left}..${holder.titleView.right}, status ${status.left}..${status.right}",
            holder.titleView.right <= status.left && status.right <= width)
    }

    /** A long title on a 411dp wide card with participants wraps beside their avatars (below the status icon): it does not run under them. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aLongTitleWrapsBesideTheParticipantsAvatars() {
        val title = "Quarterly roadmap review with the regional partners ".repeat(3).trim()
        val people = listOf("ana", "bo", "cy", "di", "ed").joinToString(",") { """{"name":"$it","last_name":"lee"}""" }
        val info = ObjectMapperFactory.getMapper().readValue(
            """{"block_type":"block_meeting","data":{"content":{"title":"$title","status":"YES","participants":[$people]}}}""", BlockInfo::class.java)
        val holder = (info.newBlockCreator.createNewBlockView(FrameLayout(RuntimeEnvironment.getApplication()), 0)
            .setupBlockView() as MeetingBlockCreator).viewHolder
        val card = holder.titleView.rootView
        card.measure(View.MeasureSpec.makeMeasureSpec((411 * card.resources.displayMetrics.density).toInt(), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        card.layout(0, 0, card.measuredWidth, card.measuredHeight)
        val avatars = holder.rightLayout
        assertTrue("title ${holder.titleView.left}..${holder.titleView.right} x ..${holder.titleView.bottom}, avatars ${avatars.left}..${avatars.right} x ${avatars.top}..",
            holder.titleView.right <= avatars.left && holder.titleView.bottom > avatars.top)
    }

    /**
     * The device's zone changes while the app runs (the system resets java.util's default zone; Joda keeps the one it
     * read first): the card's hours follow the device's new zone, as its date does.
     */
    @Test
    fun hoursFollowTheDevicesZoneAfterItChanges() = inAnotherDeviceZone { zone ->
        val info = ObjectMapperFactory.getMapper().readValue(meeting(""""start_time":1700000000,"end_time":1700003600"""), BlockInfo::class.java)
        val holder = (info.newBlockCreator.createNewBlockView(FrameLayout(RuntimeEnvironment.getApplication()), 0)
            .setupBlockView() as MeetingBlockCreator).viewHolder
        val hours = SimpleDateFormat("HH:mm").apply { timeZone = zone }
        assertEquals("${hours.format(Date(1700000000000L))} - ${hours.format(Date(1700003600000L))}", holder.timeView.text.toString())
    }
}
