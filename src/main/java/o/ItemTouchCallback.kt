package o

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.prirero.android.fragments.BlocksListNavFragment

/**
 * Touch handling of a blocks list's rows: blocks declare no swipe or drag actions, so no row moves;
 * a row that was moved anyway is put back in place.
 */
class ItemTouchCallback(private val fragment: BlocksListNavFragment) : ItemTouchHelper.SimpleCallback(0, 0) {

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        fragment.adapter.notifyItemChanged(viewHolder.absoluteAdapterPosition)
    }
}
