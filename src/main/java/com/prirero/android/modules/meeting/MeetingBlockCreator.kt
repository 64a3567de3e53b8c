/*
 * Renders a meeting block. setupBlockView fills the view holder with the title, location,
 * long-form date, start–end hours and a status badge. It then builds a new AvatarContainer of
 * participants and places it in the holder's right layout. Participants without an image URL get
 * letter initials at once; the others are loaded asynchronously through ImageLoader, and
 * AvatarLoadListener adds a circular image, or a one-letter fallback, when each load ends. Times
 * arrive as epoch seconds and are turned into milliseconds before formatting. themeBlockView
 * applies Themer styles separately, and both entry points return the creator so calls can be
 * chained.
 */
package com.prirero.android.modules.meeting

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.honda.hondaevents.R
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.Themer
import com.prirero.android.models.block.BlockCreator
import com.prirero.android.models.block.NewBlockCreator
import com.prirero.android.modules.meeting.data.MeetingContent
import com.prirero.android.modules.meeting.data.MeetingParticipant

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import app.App
import o.AvatarContainer
import app.ImageLoader
import o.ImageWidget
import androidx.core.graphics.drawable.toBitmap

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Ties MeetingContent to MeetingViewHolder. The inherited viewHolder, blockContent and
 * blockDirectives are read by every binding and theming method here.
 */
class MeetingBlockCreator : NewBlockCreator<MeetingContent, MeetingBlockCreator.MeetingViewHolder>() {

    /**
     * Binds the meeting's title, location, date, time, status and participants to the [viewHolder].
     */
    override fun setupBlockView(): MeetingBlockCreator {
        super.setupBlockView()
        val context = App.appContext()

        viewHolder.titleView.text = blockContent.title
        viewHolder.statusImage.background =
            context.resources.getDrawable(R.drawable.circle, null)

        // If meetingLocation is not a map, or its "title" entry is missing, empty or not a String,
        // locationTitle ends up null or empty and the plain location string is used instead.
        val location = blockContent.meetingLocation as? Map<String, Any?>
        val locationTitle = location?.getOrDefault("title", "") as? String
        val locationValue: String? = if (locationTitle.isNullOrEmpty()) {
            blockContent.location
        } else {
            locationTitle
        }
        MeetingViewHolder.setTextOrHide(locationValue, viewHolder.locationView)

        MeetingViewHolder.setTextOrHide(getDateFormatted(blockContent), viewHolder.dateView)
        MeetingViewHolder.setTextOrHide(getStartAndEndTimeFormatted(blockContent), viewHolder.timeView)

        // Compares against each enum label ignoring case, so a status of "Yes" maps to YES. Any
        // status that matches no label falls back to UNKNOWN.
        val status = MeetingStatusType.values().firstOrNull { MeetingStatusType.label(it).equals(blockContent.status, ignoreCase = true) }
            ?: MeetingStatusType.UNKNOWN

        updateStatusImage(status)
        addParticipantsAvatar(AvatarContainer(context), blockContent.participants)

        return this
    }

    /**
     * MAYBE and every other status share the grey question-mark badge, so only YES and NO look
     * different.
     */
    fun updateStatusImage(meetingStatusType: MeetingStatusType) {
        when (meetingStatusType) {
            MeetingStatusType.YES -> setBackgroundTintAndImageDrawable(R.color.green, R.drawable.ic_check)
            MeetingStatusType.NO -> setBackgroundTintAndImageDrawable(R.color.redNewBrand, R.drawable.ic_cross)
            MeetingStatusType.MAYBE -> setBackgroundTintAndImageDrawable(R.color.grey, R.drawable.ic_question_mark)
            else -> setBackgroundTintAndImageDrawable(R.color.grey, R.drawable.ic_question_mark)
        }
    }

    fun setBackgroundTintAndImageDrawable(backgroundColor: Int, drawableRes: Int) {
        val context = App.appContext()
        viewHolder.statusImage?.apply{ backgroundTintList = ColorStateList.valueOf(context.resources.getColor(backgroundColor)) }
        viewHolder.statusImage?.apply{ setImageDrawable(context.resources.getDrawable(drawableRes, null)) }
    }

    fun getStartAndEndTimeFormatted(blockContent: MeetingContent): String? {
        // Both times must be positive or the whole range is hidden. A single valid time does not
        // produce a half range.
        val blockContentTimes = blockContent.takeIf { it.startTime > 0L && it.endTime > 0L }
        blockContentTimes?.let {
            // Hours are device-local (the device's current zone, as the date's; Joda's own default keeps the
            // zone it first read) and shown in 24-hour form.
            val zone = DateTimeZone.forTimeZone(TimeZone.getDefault())
            // Start and end are epoch seconds. For example, 3600 becomes 3,600,000 ms, which is
            // 01:00 in UTC.
            val startTime = DateTime(TimeUnit.SECONDS.toMillis(blockContent.startTime), zone)
            val endTime = DateTime(TimeUnit.SECONDS.toMillis(blockContent.endTime), zone)

            // For example, a start at 9:05 and an end at 10:30 give "09:05 - 10:30".
            return "${formatTime(startTime.hourOfDay, startTime.minuteOfHour)} - ${formatTime(endTime.hourOfDay, endTime.minuteOfHour)}"
        }

        return null
    }


    /**
     * Only startTime sets the date, so a meeting that runs past midnight still shows its start
     * day. The LONG style follows the device's default locale.
     */
    fun getDateFormatted(blockContent: MeetingContent): String? {
        return if (blockContent.startTime > 0L) {
            SimpleDateFormat.getDateInstance(DateFormat.LONG).format(Date(TimeUnit.SECONDS.toMillis(blockContent.startTime)))
        } else {
            null
        }
    }

    /**
     * Pads both parts to two digits, so (9, 5) becomes "09:05".
     */
    fun formatTime(hours: Int, minutes: Int): String {
        return "%02d:%02d".format(hours, minutes)
    }

    /**
     * Initials are added synchronously in list order, while image avatars arrive later in whatever
     * order their loads finish. The container is attached straight away, so those later additions
     * show up in the already placed view.
     */
    fun addParticipantsAvatar(container: AvatarContainer, participants: List<MeetingParticipant>) {
        for (participant in participants) {
            if (participant.imageUrl.isBlank()) {
                container.addInitials(getNameAndLastNameInitials(participant))
            } else {
                ImageLoader.preload(participant.imageUrl, container.context, listener = AvatarLoadListener(container, participant))
            }
        }
        updateParticipantsContainerLayout(container)
    }

    class AvatarLoadListener(
        private val container: AvatarContainer,
        private val participant: MeetingParticipant
    ) : ImageLoader.ImageLoadCallback() {
        /**
         * The container receives a one-letter fallback for each participant whose image fails to
         * load.
         */
        override fun onLoadingFailed(e: Exception?) {
            // This fallback uses only the first letter of name, or "?" when name is empty, unlike
            // getNameAndLastNameInitials.
            container.addInitials(if (participant.name.isEmpty()) "?" else participant.name.substring(0, participant.name.offsetByCodePoints(0, 1)))
        }

        override fun onLoadingComplete(resource: Drawable?) {
            // A null drawable returns before counting, so it uses up none of the avatar slots.
            val bitmap = resource?.toBitmap() ?: return
            // The count goes up before the check, so the fifth image that loads calls showOverflow
            // instead of adding a view, and so does every image after it.
            container.avatarCount++
            if (container.avatarCount > 4) {
                container.showOverflow()
                return
            }
            val avatar = ImageWidget(container.hostContext)
            // A fresh generated id makes each image avatar distinct inside the container.
            avatar.id = View.generateViewId()
            avatar.scaleType = ImageView.ScaleType.CENTER_CROP
            avatar.layoutParams = container.avatarLayoutParams()

            val cornerRadius = 30f
            val borderWidth = 2f
            avatar.setCornerRadius(cornerRadius)
            avatar.setBorderWidth(borderWidth)
            avatar.setBorderColor(Color.WHITE)

            avatar.mutateBackground(true)
            avatar.setTileModeX(Shader.TileMode.CLAMP)
            avatar.setTileModeY(Shader.TileMode.CLAMP)
            avatar.setOval(true)

            // Records the id of the image avatar added most recently to the container.
            container.lastAvatarId = avatar.id

            avatar.setImageBitmap(bitmap)
            container.addView(avatar)
        }
    }

    /**
     * Handles updating the participants view with the [container] this block created.
     */
    fun updateParticipantsContainerLayout(container: AvatarContainer) {
        // Clearing first means binding again replaces the old avatar container instead of stacking
        // a second one.
        viewHolder.rightLayout?.removeAllViews()
        viewHolder.rightLayout?.addView(container)
    }

    fun getNameAndLastNameInitials(participant: MeetingParticipant): String {
        return when {
            // Takes the first code point of each name, so a leading surrogate pair stays whole.
            // For example, "ana" and "lopez" give "AL".
            participant.name.isNotBlank() && participant.lastName.isNotBlank() -> "${participant.name.substring(0, participant.name.offsetByCodePoints(0, 1)).uppercase()}${participant.lastName.substring(0, participant.lastName.offsetByCodePoints(0, 1)).uppercase()}"
            // With no usable first and last name, only the first letter of fullName is used; for
            // example, "maria x" gives "M". With nothing usable at all, the result is "?".
            participant.fullName.isNotBlank() -> participant.fullName.substring(0, participant.fullName.offsetByCodePoints(0, 1)).uppercase()
            else -> "?"
        }
    }

    override fun themeBlockView(): MeetingBlockCreator {
        Themer.applyTextStyle("title", viewHolder.titleView, blockDirectives, ContrastModeColor.Foreground1)
        // Bold is set after applyTextStyle, so it goes on top of whatever typeface the style
        // leaves on the title.
        viewHolder.titleView.setTypeface(viewHolder.titleView.typeface, Typeface.BOLD)
        Themer.applyTextStyle("title", viewHolder.locationView, blockDirectives, ContrastModeColor.Foreground1)
        Themer.applyTextStyle("title", viewHolder.dateView, blockDirectives, ContrastModeColor.Foreground1)
        Themer.applyTextStyle("title", viewHolder.timeView, blockDirectives, ContrastModeColor.Foreground1)
        Themer.applyBackground(viewHolder.blockView, blockDirectives, ContrastModeColor.Background3)

        return this
    }

    /**
     * Each lookup uses !!, so a layout missing any of these ids throws as soon as the holder is
     * constructed.
     */
    class MeetingViewHolder(blockViewGroup: ViewGroup) : BlockCreator.BlockViewHolder(blockViewGroup) {
        val titleView: TextView = blockViewGroup.findViewById<TextView>(R.id.titleTextView)!!
        val locationView: TextView = blockViewGroup.findViewById<TextView>(R.id.locationTextView)!!
        val dateView: TextView = blockViewGroup.findViewById<TextView>(R.id.dateTextView)!!
        val timeView: TextView = blockViewGroup.findViewById<TextView>(R.id.timeTextView)!!
        val statusImage: ImageView = blockViewGroup.findViewById<ImageView>(R.id.statusImageView)!!
        val rightLayout: LinearLayout = blockViewGroup.findViewById<LinearLayout>(R.id.rightLinearLayout)!!

        companion object {
            /**
             * Shows [text] in [view], or makes the view invisible when the text is null or empty.
             */
            internal fun setTextOrHide(text: String?, view: TextView) {
                // INVISIBLE keeps the hidden view's space in the layout, unlike GONE, so the rows
                // around it do not move.
                text?.takeIf { it.isNotEmpty() }?.let{ view.text = it }
                    ?.let { view.visibility = View.VISIBLE }
                    ?: let { view.visibility = View.INVISIBLE }
            }
        }
    }
}
