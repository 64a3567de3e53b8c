/*
 * UI state for a paged list: a loading flag and an optional PagingData of row info, with
 * hand-written equals, hashCode and toString over just those two fields.
 */
package o

import androidx.paging.PagingData as ProgressFlow
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo

class PaginatedListViewState(val loading: Boolean = false,
                             val data: ProgressFlow<BaseRowInfo>? = null) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaginatedListViewState) return false

        if (loading != other.loading) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, loading=true with null data hashes to 31*1+0 = 31, and loading=false with
        // null data hashes to 0.
        var result = if (loading) 1 else 0
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaginatedListViewState(loading=$loading, data=$data)"
    }
}
