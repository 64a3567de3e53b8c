/*
 * Supplies the footer row of a paged list. Paging shows the row only while the load state is
 * Loading, and each holder centres a default spinner in a full-width frame.
 */
package common

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView

/** The footer of a paged list: a progress spinner while the next page loads. */
class ProgressStateAdapter : LoadStateAdapter<ProgressStateAdapter.ProgressHolder>() {

    class ProgressHolder(val frame: FrameLayout) : RecyclerView.ViewHolder(frame)

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ProgressHolder {
        val frame = FrameLayout(parent.context).apply {
            // RecyclerView params are needed because the frame is the item view the list lays out;
            // the wrap-content height sizes the row to the spinner.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(ProgressBar(parent.context), FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        return ProgressHolder(frame)
    }

    override fun onBindViewHolder(holder: ProgressHolder, loadState: LoadState) {
        // Visibility repeats the same Loading test that decides whether the row exists at all.
        ViewVisibility.setVisible(holder.frame, loadState is LoadState.Loading)
    }

    /**
     * NotLoading and Error both remove the row, so a finished or failed page load shows no footer.
     */
    override fun displayLoadStateAsItem(loadState: LoadState): Boolean = loadState is LoadState.Loading
}
