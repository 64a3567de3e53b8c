/*
 * A vertical row view that inflates view_participant into itself and keeps its avatar, name, hint,
 * icon and divider views. The setters fill in the name and description and show or hide the
 * divider, and setOverflowMenu shows the icon and ties its tap to a popup.
 */
package o

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import com.honda.hondaevents.R

/** One participant row of the conversation details: avatar, name, description and an optional overflow menu. */
class ParticipantView(context: Context) : LinearLayout(context) {
    val avatar: ImageView
    val title: TextView
    val subtitle: TextView
    val overflowAnchor: ImageView
    private val divider: View

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_participant, this)
        // The !! makes construction fail at once if the layout lacks any of these ids, so every
        // field is non-null afterwards.
        avatar = findViewById(R.id.ivAvatar)!!
        title = findViewById(R.id.tvName)!!
        subtitle = findViewById(R.id.hint)!!
        overflowAnchor = findViewById(R.id.icon)!!
        divider = findViewById(R.id.divider)!!
    }

    fun setName(name: String?) {
        title.text = name
    }

    fun setDescription(description: String?) {
        subtitle.text = description
        // Any description, even null, makes the subtitle visible, and nothing here hides it again.
        subtitle.visibility = View.VISIBLE
    }

    fun setDividerVisibility(visible: Boolean) {
        divider.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Shows the overflow icon; a tap on it opens [menu]. */
    fun setOverflowMenu(menu: PopupMenu) {
        overflowAnchor.visibility = View.VISIBLE
        overflowAnchor.setOnClickListener { menu.show() }
    }
}
