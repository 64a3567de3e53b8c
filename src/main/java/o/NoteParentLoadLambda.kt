/*
 * Runs the app script through the app-wide executor, takes the first NoteParentInfo it yields, and
 * stores it in NoteNavPresenter.loadedNoteParentInfo. It then removes or shows the parent entry on
 * the presenter's doc navigability view.
 */
package o

import com.prirero.android.models.AppScriptInfo
import com.prirero.android.notes.model.NoteParentInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull

/**
 * Obtains doc parent info
 */
class NoteParentLoadLambda(
    private val scriptInfo: AppScriptInfo,
    private val component: NoteNavPresenter
) : suspend (CoroutineScope) -> Unit
{

    override suspend fun invoke(scope: CoroutineScope)
    {
        // If the script flow ends empty, nothing is stored and the view is left unchanged.
        val noteParentInfo = app.AppDependencies.appScriptsExecutor.executeAppScriptFlow<NoteParentInfo>(scriptInfo).firstOrNull()
        noteParentInfo?.let {
            NoteNavPresenter.loadedNoteParentInfo = it

            if( component.docNav.hideSessionLink() )
            {
                // The !! throws if docNavigability() returns null.
                component.docNavigability()!!.removeNoteParent()
            } else
            {
                component.docNavigability()!!.showNoteParent(noteParentInfo.title, noteParentInfo.actions)
            }
        }
    }
}
