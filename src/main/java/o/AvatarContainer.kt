package o

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.honda.hondaevents.R

/** A row of participant avatars: images or initials, with a "+" marker once more than four are added. */
class AvatarContainer(val hostContext: Context) : LinearLayout(hostContext) {
    var avatarCount = 0
    var lastAvatarId = 0
    private var overflowShown = false

    /** Layout params of the next avatar: a square that overlaps the previous one a little. */
    fun avatarLayoutParams(): LayoutParams {
        val size = (32 * resources.displayMetrics.density).toInt()
        return LayoutParams(size, size).also { if (childCount > 0) it.marginStart = -size / 4 }
    }

    /** Initials count as avatars, as loaded images do (MeetingBlockCreator.AvatarLoadListener): past four, the "+" shows. */
    fun addInitials(initials: String) {
        if (++avatarCount > 4) return showOverflow()
        addLabel(initials)
    }

    private fun addLabel(label: String) {
        addView(TextView(hostContext).apply {
            text = label
            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.circle)
            layoutParams = avatarLayoutParams()
        })
    }

    fun showOverflow() {
        if (overflowShown) return
        overflowShown = true
        addLabel("+")
    }
}
