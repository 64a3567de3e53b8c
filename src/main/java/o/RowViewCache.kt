/*
 * Turns row navigation docs into view groups and keeps one inflated view per doc across calls. For
 * a cached row, the view is detached from its old parent and refilled from the JSON source;
 * otherwise a new view is inflated and cached. A cached row whose data source has a non-empty show
 * value is dropped first and inflated anew. After the loop, cache entries for docs not marked seen
 * in this call are evicted.
 */
package o

import common.Logger as ErrorReporter

import android.text.TextUtils
import android.view.ViewGroup
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.MissingNode
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.models.navdoc.RenderableNavDoc as RowNavDoc
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

class RowViewCache {
    private val viewGroups = HashMap<NavDoc, ViewGroup>()
    private val seenDocs = HashSet<NavDoc>()

    fun inflateRows(rows: Collection<RowNavDoc>, source: JsonNode?): ArrayList<ViewGroup> {
        val viewGroups = ArrayList<ViewGroup>(rows.size)
        for (row in rows) {
            try {
                val rowInflater = row.rowRenderType.getInflater(row)
                var viewGroup: ViewGroup? = null
                if (rowInflater != null) {
                    // A non-empty show value forces fresh inflation instead of reuse.
                    if (this.viewGroups.containsKey(row) && !TextUtils.isEmpty((row.dataSource.show))) {
                        this.viewGroups.remove(row)
                    }
                    viewGroup = if (this.viewGroups.containsKey(row)) {
                        this.viewGroups[row]!!.also { existingViewGroup ->
                            (existingViewGroup.parent as ViewGroup).removeView(existingViewGroup)
                            // A null source is replaced by a missing node, both here and for new
                            // inflation.
                            rowInflater.fetchView(source ?: MissingNode.getInstance(), existingViewGroup)
                        }
                    } else {
                        val newRowView = rowInflater.fetchView(source ?: MissingNode.getInstance())
                        this.viewGroups[row] = newRowView
                        newRowView
                    }
                    // Rows with no inflater, or whose inflation throws before this line, are not
                    // marked seen, so their cached view is evicted below.
                    seenDocs.add(row)
                }
                if (viewGroup != null) {
                    viewGroups.add(viewGroup)
                }
            } catch (e: Exception) {
                ErrorReporter.report(e, "Unable to load row's view data or inflate it, navDoc: $row")
            }
        }

        this.viewGroups.keys.retainAll(seenDocs)
        // Clearing the seen set lets the next call start tracking from empty.
        seenDocs.clear()
        return viewGroups
    }
}
