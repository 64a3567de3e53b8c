package common

import com.prirero.android.models.navdoc.RenderableNavDoc
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo

/**
 * Adds no behaviour and fixes the row info type to BaseRowInfo.
 */
class NavDocRows(doc: RenderableNavDoc, rows: List<Map<String, Any>>) : RowsBase<BaseRowInfo>(doc, rows)
