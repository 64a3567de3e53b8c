package o

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.prirero.android.models.AppScriptInfo

/** One note's row: its view, its status icon and the app script that deletes the note. */
class NoteViewHolder(itemView: View, val statusView: NoteStatusView) : RecyclerView.ViewHolder(itemView) {
    var deleteScript: AppScriptInfo? = null
}

/** A note's status icon; [setStatus] keeps the status (4 once the note is deleted) as the icon's level. */
class NoteStatusView(context: android.content.Context) : ImageView(context) {
    fun setStatus(status: Int) {
        setImageLevel(status)
    }
}

/** After a delete, takes the note's row off the screen. */
class PostDeleteRunnable(private val target: NoteViewHolder) : Runnable {
    override fun run() {
        (target.itemView.parent as? ViewGroup)?.removeView(target.itemView)
    }
}
