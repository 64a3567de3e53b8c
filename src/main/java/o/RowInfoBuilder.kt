package o

import com.prirero.android.models.navdoc.RenderableNavDoc
import com.prirero.android.ui.inflaters.rowinfo.RowInfo
import com.prirero.android.utils.RenderValues

/** Turns one row's values into its row info through the calculator of the doc's row type; null without one. */
class RowInfoBuilder<I : RowInfo>(private val doc: RenderableNavDoc) {
    fun build(values: Map<String, Any?>): I? =
        doc.rowRenderType.getRowInfoCalculator<I>(doc)?.preCalculateRow(RenderValues(values))
}
