package o

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import org.robolectric.Robolectric
import com.prirero.android.models.AppScriptInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The note's delete: runs its delete script, marks the note deleted (4), takes its row off 500 ms later. */
@RunWith(RobolectricTestRunner::class)
class DeleteNoteListenerTest {
    @Test
    fun deleteMarksTheNoteAndRemovesItsRowHalfASecondLater() {
        val context = Robolectric.buildActivity(Activity::class.java).setup().get()
        val notes = LinearLayout(context)
        val row = TextView(context).also { notes.addView(it) }
        context.setContentView(notes)
        val holder = NoteViewHolder(row, NoteStatusView(context).apply { setImageDrawable(ColorDrawable()) })
        holder.deleteScript = AppScriptInfo("notes/delete", mapOf("id" to "n1"))

        DeleteNoteListener(holder).onClick(row)

        assertEquals(4, holder.statusView.drawable.level)
        shadowOf(Looper.getMainLooper()).idleFor(499, TimeUnit.MILLISECONDS)
        assertEquals(1, notes.childCount)
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MILLISECONDS)
        assertEquals(0, notes.childCount)
    }
}
