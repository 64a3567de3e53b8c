/*
 * Turns a navigation document and its resolved row info into one spot-man menu row, picked by the
 * document's render type. Both header types give a HeaderRow, both profile types give the same
 * ProfileRow, items give an ItemRow and the sync type gives a SyncRow stamped with the given time.
 * Row text, images, ids and theme come straight from the arguments. Click targets are made by
 * rendering each nav event spec through TemplateRenderer with the row info's resolver.
 */
package o

import com.prirero.android.models.navdoc.RenderableNavDoc as RowNavDoc
import com.prirero.android.models.navdoc.RowRenderType
import com.prirero.android.spotmanmenu.rows.HeaderRow
import com.prirero.android.spotmanmenu.rows.ItemRow
import com.prirero.android.spotmanmenu.rows.ProfileRow
import com.prirero.android.spotmanmenu.rows.Row
import com.prirero.android.spotmanmenu.rows.SyncRow
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import common.TemplateRenderer

object SpotManRowFactory {

    /**
     * This is a 24-hour hour:minute:second pattern used only for the sync row. For example,
     * 14:05:09 is nine seconds past five past two in the afternoon. Joda formatters are immutable,
     * so this one shared instance serves every call.
     */
    private val timeFormatter = DateTimeFormat.forPattern("HH:mm:ss")

    // Builds the menu row for the doc's render type; null for types without a menu row.
    fun createRow(
        rowInfo: BaseRowInfo,
        rowNavDoc: RowNavDoc,
        time: DateTime
    ): Row? {
        return when (rowNavDoc.rowRenderType) {
            RowRenderType.SpotManHeaderRow -> {
                HeaderRow(
                    rowInfo.title,
                    rowNavDoc.id,
                    rowNavDoc.rowThemeOverride
                )
            }
            // Section headers are built exactly like top-level headers, so the returned HeaderRow
            // carries nothing that tells the two apart.
            RowRenderType.SpotManSectionHeaderRow -> {
                HeaderRow(
                    rowInfo.title,
                    rowNavDoc.id,
                    rowNavDoc.rowThemeOverride
                )
            }
            RowRenderType.SpotManItemRow -> {
                ItemRow(
                    rowInfo.title,
                    rowInfo.iconUrl,
                    rowInfo.imageUrl,
                    rowNavDoc.id,
                    rowNavDoc.navEventSpecs.map {
                        // Each spec's target is rendered against the row's resolver, giving one
                        // entry per spec in spec order. An empty spec list gives an empty list.
                        TemplateRenderer.invokeSDKMethod(it.target, rowInfo.resolver)
                    },
                    rowNavDoc.rowThemeOverride
                )
            }
            RowRenderType.SpotManProfileRow -> {
                // A missing data source is treated like one with no params. In that case the
                // subtitle and disable_user_photo keys fall back to their getOrDefault defaults,
                // and the photo stays enabled.
                ProfileRow(
                    rowInfo.title,
                    rowInfo.name,
                    (rowNavDoc.dataSource?.params ?: emptyMap()).getOrDefault(
                        "subtitle",
                        ""
                    )!! as String,
                    rowInfo.imageUrl,
                    (rowNavDoc.dataSource?.params ?: emptyMap()).getOrDefault(
                        "disable_user_photo",
                        false
                    )!! as Boolean,
                    rowInfo.photoUrl,
                    rowNavDoc.id,
                    rowNavDoc.navEventSpecs.map {
                        TemplateRenderer.invokeSDKMethod(it.target, rowInfo.resolver)
                    },
                    rowNavDoc.rowThemeOverride
                )
            }
            // This is built argument for argument like the SpotManProfileRow branch.
            RowRenderType.SpotManNewProfileRow -> {
                ProfileRow(
                    rowInfo.title,
                    rowInfo.name,
                    (rowNavDoc.dataSource?.params ?: emptyMap()).getOrDefault(
                        "subtitle",
                        ""
                    )!! as String,
                    rowInfo.imageUrl,
                    (rowNavDoc.dataSource?.params ?: emptyMap()).getOrDefault(
                        "disable_user_photo",
                        false
                    )!! as Boolean,
                    rowInfo.photoUrl,
                    rowNavDoc.id,
                    rowNavDoc.navEventSpecs.map {
                        TemplateRenderer.invokeSDKMethod(it.target, rowInfo.resolver)
                    },
                    rowNavDoc.rowThemeOverride
                )
            }
            RowRenderType.SyncRow -> {
                // The title and syncing image are mustache templates stored on the document under
                // synced_title and syncing_img. The timestamp is the caller's time, not the
                // current clock.
                SyncRow(
                    TemplateRenderer.invokeSDKMethod(rowNavDoc.getMustacheTemplate("synced_title"), rowInfo.resolver),
                    TemplateRenderer.invokeSDKMethod(rowNavDoc.getMustacheTemplate("syncing_img"), rowInfo.resolver),
                    timeFormatter.print(time),
                    rowNavDoc.id,
                    rowNavDoc.rowThemeOverride
                )
            }
            else -> null
        }
    }
}
