// Stand-in for androidx.paging:paging-runtime's PagingDataAdapter (paging-runtime is not served; paging-common is):
// a RecyclerView adapter over paging-common's PagingDataPresenter, with the members the app calls.
package androidx.paging

import android.annotation.SuppressLint
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    @Suppress("UNUSED_PARAMETER") diffCallback: DiffUtil.ItemCallback<T>
) : RecyclerView.Adapter<VH>() {

    private val presenter = object : PagingDataPresenter<T>(Dispatchers.Main) {
        @SuppressLint("NotifyDataSetChanged")
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {
            notifyDataSetChanged()
        }
    }

    /** Presents [pagingData]; suspends until a newer one is submitted. */
    suspend fun submitData(pagingData: PagingData<T>) = presenter.collectFrom(pagingData)

    fun refresh() = presenter.refresh()

    /** The item at [position]; reading it may load the next page. */
    protected fun getItem(position: Int): T? = presenter[position]

    fun peek(index: Int): T? = presenter.peek(index)

    fun snapshot(): ItemSnapshotList<T> = presenter.snapshot()

    val loadStateFlow: Flow<CombinedLoadStates> = presenter.loadStateFlow.filterNotNull()

    override fun getItemCount(): Int = presenter.size

    /** This adapter followed by [footer], which shows the state of appending the next pages. */
    fun withLoadStateFooter(footer: LoadStateAdapter<*>): ConcatAdapter {
        presenter.addLoadStateListener { footer.loadState = it.append }
        return ConcatAdapter(this, footer)
    }
}
