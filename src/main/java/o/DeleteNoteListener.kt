/*
 * Runs the holder's delete script when clicked, then sets the holder's status and posts a
 * PostDeleteRunnable for that holder 500 ms later.
 */
package o

import android.view.View
import app.AppDependencies
import java.io.IOException

class DeleteNoteListener(private val target: NoteViewHolder) : View.OnClickListener {

    override fun onClick(v: View?) {
        try {
            target.deleteScript?.let {
                AppDependencies.appScriptsExecutor.executeAppScript(it)
            }
        } catch (t: Throwable) {
            // A script failure is rethrown as IOException, so the status update and the delayed
            // runnable are skipped.
            throw IOException("Unable to delete note: js is failed.", t)
        }
        target.statusView.setStatus(4)
        target.itemView.postDelayed(PostDeleteRunnable(target), 500)
    }
}
