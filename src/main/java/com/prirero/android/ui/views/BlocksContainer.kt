package com.prirero.android.ui.views

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.widget.RelativeLayout

/**
 * The blocks screen's container (`blocks_container`, [BlocksFragmentView]). Blocks of one type share their layout's ids (`editText`,
 * `toggleSwitch`…), so over a turn or back from another screen Android gave every such block the last one's state: each block's
 * state is kept apart, under its block view's id (its position).
 */
class BlocksContainer(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) = dispatchFreezeSelfOnly(container)

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) = dispatchThawSelfOnly(container)

    override fun onSaveInstanceState(): Parcelable = Bundle().apply {
        putParcelable("view", super.onSaveInstanceState())
        (0 until childCount).map(::getChildAt).forEach { putSparseParcelableArray("${it.id}", SparseArray<Parcelable>().also(it::saveHierarchyState)) }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState((state as Bundle).getParcelable("view"))
        (0 until childCount).map(::getChildAt).forEach { block -> state.getSparseParcelableArray<Parcelable>("${block.id}")?.let(block::restoreHierarchyState) }
    }
}
