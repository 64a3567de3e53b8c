// Stand-in for coil's internal per-view request manager (ViewTargetRequestManager, reached inside coil as
// view.requestManager), which code outside coil cannot reach: o/ViewersListComposition.kt (a copy of coil's
// ViewTargetDisposable) looks it up by view. Disposable stands in for the disposable type that copy implements.
package o

import android.view.View
import java.util.WeakHashMap

interface Disposable {
    fun dispose()
}

object ConfigKeys {
    private val managers = WeakHashMap<View, Manager>()

    fun forView(view: View): Manager = synchronized(managers) { managers.getOrPut(view) { Manager() } }

    /** The view's current request: a disposable that is no longer the current one has nothing left to cancel. */
    class Manager {
        var current: ViewersListComposition? = null

        fun remove(disposable: Disposable): Boolean = current !== disposable

        fun cancel() {
            current?.job?.cancel()
            current = null
        }
    }
}
