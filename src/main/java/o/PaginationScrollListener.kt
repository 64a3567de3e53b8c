package o

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prirero.android.adapters.recyclerviews.EndlessScroll
import java.lang.ref.WeakReference

/**
 * Endless scroll of a list: once its last row shows, the screen that holds the list (an
 * [EndlessScroll]) is asked for the next page, with the number of rows it shows as the page's
 * offset, unless it is busy loading.
 */
class PaginationScrollListener {

    /** The pending request for the next page, if one waits to run. */
    var taskReference: WeakReference<LoadMoreTask> = WeakReference(null)
        private set

    private var recyclerView: RecyclerView? = null

    val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dy > 0) checkEnd(recyclerView)
        }
    }

    fun attach(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
    }

    private fun checkEnd(recyclerView: RecyclerView) {
        if (recyclerView !== this.recyclerView || taskReference.get() != null) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val count = layoutManager.itemCount
        if (count == 0 || layoutManager.findLastVisibleItemPosition() < count - 1) return
        val screen = runCatching { FragmentManager.findFragment<androidx.fragment.app.Fragment>(recyclerView) }
            .getOrNull() as? EndlessScroll ?: return
        if (screen.isBusy()) return
        // The adapter may not change inside a scroll callback: the request runs on the next frame.
        val task = LoadMoreTask(recyclerView, screen, mapOf("offset" to count))
        taskReference = WeakReference(task)
        recyclerView.post(task)
    }

    inner class LoadMoreTask(
        private val view: RecyclerView,
        private val screen: EndlessScroll,
        private val params: Map<String, Any?>,
    ) : Runnable {
        override fun run() {
            taskReference = WeakReference(null)
            screen.loadMore(params)
        }

        /** Drops the request if it has not run yet. */
        fun stop() {
            view.removeCallbacks(this)
            taskReference = WeakReference(null)
        }
    }
}
