package o

import com.prirero.android.models.navdoc.NoteNavDoc
import com.prirero.android.notes.model.NoteParentInfo
import common.logError
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Presenter of the note screen: loads the note's parent (a session) with the doc's parent script into [ui]. */
class NoteNavPresenter(private val ui: Ui, @JvmField val docNav: NoteNavDoc) {

    /** The note screen's parent link. */
    interface Ui {
        fun removeNoteParent()
        fun showNoteParent(title: String?, actions: List<Map<String, Any>>?)
    }

    fun docNavigability(): Ui? = ui

    /** Runs [NoteParentLoadLambda] in [scope] when the doc has a parent script; a failure is logged. */
    fun loadNoteParent(scope: CoroutineScope) {
        val script = docNav.parentInfo ?: return
        scope.launch(CoroutineExceptionHandler { _, e -> e.logError() }, block = NoteParentLoadLambda(script, this))
    }

    companion object {
        /** The parent last loaded. */
        @JvmStatic
        var loadedNoteParentInfo: NoteParentInfo? = null
    }
}
