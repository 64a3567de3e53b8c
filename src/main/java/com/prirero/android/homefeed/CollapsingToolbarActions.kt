/*
 * Shows an icon button that resets the search when clicked: it clears the tab slots if there are
 * any, dismisses the view starter and empties the shared query. The button's content is
 * CollapsingToolbarIcon, wrapped through IconCache.rememberLambda. That lambda builds a vector
 * cross icon once, stores it in the shared IconCache.cachedIcon and draws it with a tint
 * recomputed on each composition. Later compositions, including ones from other instances, reuse
 * the cached icon instead of rebuilding the path.
 */
package com.prirero.android.homefeed

import ui.ButtonComposables
import ui.ColorConverter
import ui.ComposeContext
import ui.ContentScope
import o.DpConverter
import ui.Handle
import o.HandleDefaults
import ui.IconCache
import o.ImageComposables
import o.MagnifierState
import ui.PathFillTypes
import ui.PathNode
import ui.PathNodeList
import ui.SolidFill
import ui.StrokeDefaults
import o.TabSlots
import ui.ViewStarter

internal class CollapsingToolbarActions(
    private val slots: TabSlots?,
    private val starter: ViewStarter,
    private val holder: HomeFeedComposeFragment.BlocksListStateHolder,
    private val tint: Handle<ColorConverter>
) : (ContentScope, ComposeContext, Int) -> Unit {

    override operator fun invoke(p1: ContentScope, p2: ComposeContext, p3: Int) {
        ButtonComposables.iconButton(
            {
                // When slots is null only this step is skipped, and dismiss and the query reset
                // still run.
                slots?.clear()
                starter.dismiss()
                // CollapsingToolbarQueryHandler writes this same query and
                // CollapsingToolbarCloseAction reads it, so clearing it here also resets what a
                // later submit would send.
                holder.query.value = ""
            },
            null,
            false,
            null,
            IconCache.rememberLambda(p2, -258031468, CollapsingToolbarIcon(tint)),
            p2,
            24576,
            14
        )
    }
}

private class CollapsingToolbarIcon(private val tint: Handle<ColorConverter>) : (ComposeContext, Int) -> Unit {

    override operator fun invoke(p1: ComposeContext, p2: Int) {
        // Nothing changed and the composer allows skipping
        if ((p2 and 0xb) == 2 && p1.isSkipping()) {
            p1.skipToGroupEnd()
            return
        }
        // The tint is resolved on every non-skipped composition, even when the icon comes from the
        // cache, so color changes apply without rebuilding the path.
        val tintColor = HomeFeedComposeFragment.elementsColor(tint)
        // The cache is a single shared slot, so whichever composition first finds it null builds
        // the icon.
        var icon = IconCache.cachedIcon
        if (icon == null) {
            val width = DpConverter.of(24.0f)
            val height = DpConverter.of(24.0f)
            val builder = MagnifierState.Builder("Filled.Close", width, height)
            val fillType = PathFillTypes.defaultFillType()
            // The path is filled black, and the color actually shown comes from tintColor, which
            // is passed to the icon call below.
            val fill = SolidFill(ColorConverter.black(), 0.toByte())
            val cap = HandleDefaults.defaultCap()
            val join = StrokeDefaults.defaultJoin()
            val path = PathNodeList()
            // The path starts at (19, 6.41), adds eleven line segments that trace a cross-shaped
            // outline inside the 24 by 24 area, and closes back to its start.
            path.nodes.add(PathNode.MoveTo(19.0f, 6.41f))
            path.nodes.add(PathNode.LineTo(17.59f, 5.0f))
            path.nodes.add(PathNode.LineTo(12.0f, 10.59f))
            path.nodes.add(PathNode.LineTo(6.41f, 5.0f))
            path.nodes.add(PathNode.LineTo(5.0f, 6.41f))
            path.nodes.add(PathNode.LineTo(10.59f, 12.0f))
            path.nodes.add(PathNode.LineTo(5.0f, 17.59f))
            path.nodes.add(PathNode.LineTo(6.41f, 19.0f))
            path.nodes.add(PathNode.LineTo(12.0f, 13.41f))
            path.nodes.add(PathNode.LineTo(17.59f, 19.0f))
            path.nodes.add(PathNode.LineTo(19.0f, 17.59f))
            path.nodes.add(PathNode.LineTo(13.41f, 12.0f))
            path.nodes.add(PathNode.Close)
            icon = builder.addPath(
                path.nodes, fillType, "", fill, 1.0f, null, 1.0f, 1.0f, cap,
                join, 1.0f, 0.0f, 1.0f, 0.0f
            ).build()
            IconCache.cachedIcon = icon
        }
        // The non-null assertion holds because icon was either read as non-null from the cache or
        // assigned just above.
        ImageComposables.icon(icon!!, "very empty", null, tintColor, p1, 48, 4)
    }
}
