package o

import android.view.View
import coil.request.ViewTargetRequestDelegate
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ViewAttachListener(
    private val view: View
) : View.OnAttachStateChangeListener {

    private var result: TargetResult? = null
    private var job: Job? = null
    var delegate: ViewTargetRequestDelegate? = null
    private var isAttached = false

    /** Return 'false' if [result] is the same instance as [info]. */
    fun isStale(info: TargetResult): Boolean = synchronized(this) { info !== result }

    /** Return [result] if it is applicable to [deferred]. Otherwise, create a new [TargetResult]. */
    fun updateResult(deferred: Deferred<RequestResult>) = synchronized(this) {
        val result = result

        // Reuse happens only on the main thread after an attach, and clearing isAttached means
        // each attach allows a single reuse.
        if (result != null && isMainThread() && isAttached) {
            // Reuse the existing result with the new deferred.
            isAttached = false
            result.deferred = deferred
            result
        } else {
            // Cancel the pending clear job.
            job?.cancel()
            job = null

            val newResult = TargetResult(view, deferred)
            this.result = newResult
            newResult
        }
    }

    /** Clear the current target. */
    fun clear() = synchronized(this) {
        job?.cancel()

        // Dispatchers.Main.immediate runs the block in place when already on the main thread and
        // posts it otherwise.
        job = GlobalScope.launch(Dispatchers.Main.immediate) {
            delegate?.IconCompatParcelizer()
            delegate = null
        }

        // Dropping result makes isStale return true for every earlier TargetResult.
        result = null
    }

    override fun onViewAttachedToWindow(view: View) {
        val delegate = delegate ?: return
        isAttached = true
        delegate.read.AudioAttributesCompatParcelizer(delegate.RemoteActionCompatParcelizer)
    }

    override fun onViewDetachedFromWindow(view: View) {
        delegate?.IconCompatParcelizer()
    }
}
