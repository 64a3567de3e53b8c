/*
 * Tells DiffUtil to match agenda rows by id and to treat them as unchanged only when equal.
 */
package com.prirero.android.fragments.agenda

import androidx.recyclerview.widget.DiffUtil
import com.prirero.android.models.agenda.BaseAgendaRowInfo

class BaseAgendaRowInfoDiffUtil : DiffUtil.ItemCallback<BaseAgendaRowInfo>() {
    override fun areItemsTheSame(
        oldItem: BaseAgendaRowInfo,
        newItem: BaseAgendaRowInfo
    ) = oldItem.id == newItem.id

    /**
     * DiffUtil only asks this for pairs with matching ids, so an unequal pair is rebound in place.
     */
    override fun areContentsTheSame(
        oldItem: BaseAgendaRowInfo,
        newItem: BaseAgendaRowInfo
    ) = oldItem == newItem
}
