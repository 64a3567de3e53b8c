// Stand-in for coil's internal per-view request manager (ViewTargetRequestManager, reached inside coil as
// view.requestManager), which code outside coil cannot reach: o/ViewersListComposition.kt (a copy of coil's
// ViewTargetDisposable) looks it up by view. Disposable stands in for the disposable type that copy implements.
package o

import android.view.View

interface Disposable {
    fun dispose()
}

object ConfigKeys {
    fun forView(view: View): Manager = Manager

    /**
     * Coil (served) keeps its own requests, so no disposable of the tree's copy is ever a view's current request:
     * each one counts as disposed, and there is no request of the copy's to cancel.
     */
    object Manager {
        fun remove(disposable: Disposable): Boolean = true

        fun cancel() {
        }
    }
}
