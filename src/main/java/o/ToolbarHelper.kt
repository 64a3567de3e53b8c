/*
 * Holds two separate jobs: a static renderer that turns a doc's toolbar items into views, and
 * per-instance paging state. Rendering clears the group and then handles each item by type, wiring
 * tap targets rendered from the item's events into click listeners. For paging state, update
 * replaces either the source or the mediator through withState, then updateHelperStates derives
 * the combined refresh, prepend and append nodes through pickNode. snapshot and restore copy all
 * five fields out and back in.
 */
package o

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.paging.LoadType
import com.honda.hondaevents.R
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.models.NavEvent
import com.prirero.android.models.ToolbarItem
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.utils.RenderValues

class ToolbarHelper {
    /**
     * The three combined nodes start as Idle.initial and are rewritten from source and mediator by
     * updateHelperStates.
     */
    private var refresh: PagingNode?
    private var prepend: PagingNode?
    private var append: PagingNode?
    var source: PagingDataSource
    /**
     * Stays null until update runs with isPreciseRestrictionMode set; while it is null, pickNode
     * passes the source nodes through as is.
     */
    var mediator: PagingDataSource? = null

    init {
        this.refresh = PagingNode.Idle.initial()
        this.prepend = PagingNode.Idle.initial()
        this.append = PagingNode.Idle.initial()
        this.source = PagingDataSource.initial()
    }

    companion object {
        internal var TAG: String = "ToolbarHelper"

        /**
         * Items are handled in list order. Button and ImageButton share one inflated layout, Space
         * only adds spacers when the group is a ToolbarLayout, SegmentedControl builds one segment
         * per element, and other types add nothing.
         */
        @JvmStatic
        fun renderToolbar(doc: NavDoc, values: RenderValues, group: ViewGroup, fragment: Fragment) {
            // an empty toolbar clears the group and returns, so no views from an earlier
            // render stay in place.
            if (doc.toolbar.isEmpty()) {
                group.removeAllViews()
                return
            }
            val inflater = LayoutInflater.from(group.context)
            // Clearing before the loop means each render replaces, never appends to, the previous
            // toolbar.
            group.removeAllViews()
            for (item in doc.toolbar) {
                val itemType = item.itemType
                if (itemType != ToolbarItem.ToolbarItemType.Button && itemType != ToolbarItem.ToolbarItemType.ImageButton) {
                    // Spacers go into group.spacers rather than addView, and on a group that is
                    // not a ToolbarLayout a Space item is dropped.
                    if (itemType == ToolbarItem.ToolbarItemType.Space && group is ToolbarLayout) {
                        val width = item.width
                        // A width of 12 gives a FixedSpace of 12; a width of 0 or below falls
                        // through to the flexible space.
                        if (width > 0) {
                            group.spacers.add(ToolbarLayout.FixedSpace(group.context, width))
                            continue
                        }
                        // a space without a width stretches to fill the toolbar
                        group.spacers.add(ToolbarLayout.FlexibleSpace(group.context))
                        group.hasFlexibleSpace = true
                        continue
                    }
                    if (itemType == ToolbarItem.ToolbarItemType.SegmentedControl) {
                        val control = inflater.inflate(2131624402, group, false) as SegmentedControl
                        val nav = ThemeHelper.getInstance().getTheme().getNav(doc)
                        for (element in item.elements) {
                            val title = TemplateRenderer.render(element.title, values)
                            val segment = SegmentedControl.Segment(control.context, title)
                            Themer.applyStyle("segmented_control", segment.label, nav)
                            control.segments.add(segment)
                            control.addView(segment)
                            val targets = tapTargets(element.events, values)
                            // Each segment gets its own listener, holding the tap targets of its
                            // own element.
                            segment.setOnClickListener(SegmentClickListener(segment, targets, fragment))
                        }
                        val padding = control.resources.getDimension(2131165843).toInt()
                        val size = control.segments.size
                        // With three segments, index 0 gets right padding only, index 1 both sides
                        // and index 2 left only; a single segment takes the first branch alone.
                        for (index in 0 until size) {
                            val segment = control.segments[index]
                            if (index == 0) {
                                // the first segment starts out selected
                                segment.setPadding(0, 0, padding, 0)
                                (segment.parent as SegmentedControl).select(segment)
                            } else if (index == control.segments.size - 1) {
                                segment.setPadding(padding, 0, 0, 0)
                            } else {
                                segment.setPadding(padding, 0, padding, 0)
                            }
                        }
                        group.addView(control)
                    }
                    continue
                }
                val title = TemplateRenderer.render(item.title, values)
                val image = TemplateRenderer.render(item.image, values)
                val targets = tapTargets(item.events, values)
                val listener = ToolbarClickListener(targets, fragment)
                val view: View = inflater.inflate(2131624012, group, false) as ViewGroup
                val layoutParams = view.layoutParams
                if (layoutParams != null) {
                    // Toolbar items stretch to the group's full height.
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                // Only the child that matches the item type is made visible; the other keeps the
                // visibility set in the layout.
                if (itemType == ToolbarItem.ToolbarItemType.Button) {
                    val button = view.findViewById<Button>(R.id.button)
                    button.text = title
                    button.setOnClickListener(listener)
                    button.visibility = View.VISIBLE
                    Themer.applyButtonStyle("bar_button", button,
                            ThemeHelper.getInstance().getTheme().getNav(doc))
                } else {
                    val imageButton = view.findViewById<ImageButton>(R.id.image_button)
                    imageButton.setOnClickListener(listener)
                    imageButton.visibility = View.VISIBLE
                    ImageLoader.load(image, imageButton, object : ImageLoader.Listener {
                        override fun onLoadingComplete(drawable: Drawable?) {
                            // The image arrives after the button is laid out, so a new layout pass
                            // lets the button resize to it.
                            imageButton.requestLayout()
                        }
                    })
                }
                group.addView(view)
            }
        }

        /**
         * Only Tap events count, each target rendered against values, in the list's order; a list
         * without taps yields an empty list.
         */
        private fun tapTargets(list: List<NavEvent>, values: RenderValues): List<String> {
            val targets = ArrayList<String>()
            for (event in list) {
                if (event.type == NavEvent.NavEventType.Tap) {
                    targets.add(TemplateRenderer.render(event.target, values))
                }
            }
            return targets
        }
    }

    fun updateHelperStates() {
        // For refresh the source's refresh node serves both as the prior state and as the new one.
        this.refresh = pickNode(this.refresh, this.source.refresh, this.source.refresh, this.mediator?.refresh)
        this.prepend = pickNode(this.prepend, this.source.refresh, this.source.prepend, this.mediator?.prepend)
        this.append = pickNode(this.append, this.source.refresh, this.source.append, this.mediator?.append)
    }

    fun restore(snapshot: PagingSnapshot) {
        this.refresh = snapshot.refresh
        this.prepend = snapshot.prepend
        this.append = snapshot.append
        this.source = snapshot.source
        this.mediator = snapshot.mediator
    }

    /**
     * The flag picks whether the mediator or the source takes the new node. The result is true
     * when withState produced a value not equal to the old one; the first mediator update compares
     * against null and so returns true.
     */
    fun update(loadType: LoadType, isPreciseRestrictionMode: Boolean, pagingsourceloadresult: PagingNode): Boolean {
        val unchanged: Boolean
        if (isPreciseRestrictionMode) {
            val previous = this.mediator
            val oldSource: PagingDataSource = previous ?: PagingDataSource.initial()
            this.mediator = oldSource.withState(loadType, pagingsourceloadresult)
            unchanged = this.mediator == previous
        } else {
            val oldSource: PagingDataSource = this.source
            this.source = oldSource.withState(loadType, pagingsourceloadresult)
            unchanged = this.source == oldSource
        }
        // The combined nodes are recomputed even when nothing changed.
        updateHelperStates()
        return !unchanged
    }

    fun snapshot(): PagingSnapshot {
        // The snapshot holds the current references, which restore puts back as is.
        return PagingSnapshot(this.refresh, this.prepend, this.append, this.source, this.mediator)
    }
}

/**
 * With existing Loading, before Idle and newSource Idle, the result is newSource; with existing
 * Loading and newSource Loading, existing is kept; when existing is not Loading, including null,
 * newSource wins.
 */
private fun ToolbarHelper.pickNode(existing: PagingNode?, before: PagingNode?, newState: PagingNode?, newSource: PagingNode?): PagingNode? {
    // without a second state, the first one is used as is
    if (newSource == null) return newState

    return if (existing is PagingNode.Loading) {
        // leave the loading state once both sides are idle
        if (before is PagingNode.Idle && newSource is PagingNode.Idle) {
            return newSource
        }

        // a failure always replaces the loading state
        if (newSource is PagingNode.Failed) {
            return newSource
        }

        existing
    } else {
        newSource
    }
}
