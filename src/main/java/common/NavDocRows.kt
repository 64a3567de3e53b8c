/*
 * Specializes RowInfoLoader to BaseRowInfo, passing the nav document and raw row maps through
 * unchanged.
 */
package common

import com.prirero.android.models.navdoc.RenderableNavDoc
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo
import o.RowInfoLoader

class NavDocRows(doc: RenderableNavDoc, rows: List<Map<String?, Any>>) : RowInfoLoader<BaseRowInfo>(doc, rows)
