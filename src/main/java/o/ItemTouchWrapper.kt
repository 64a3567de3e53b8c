package o

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** An ItemTouchHelper that can also put a swiped or dragged row back ([clearView]). */
class ItemTouchWrapper(private val callback: ItemTouchHelper.Callback) : ItemTouchHelper(callback) {

    fun clearView(holder: RecyclerView.ViewHolder) {
        val recyclerView = holder.itemView.parent as? RecyclerView ?: return
        callback.clearView(recyclerView, holder)
    }
}
