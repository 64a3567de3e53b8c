/*
 * Stand-in for PSPDFKit's PresetMenuItemGroupingRule: a toolbar's item groups for the number of items that fit (renamed o.LayoutItemLimiter, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

import android.content.Context;

import java.util.List;

public abstract class LayoutItemLimiter {
    protected LayoutItemLimiter(Context context) {
    }

    /** The item groups when layout items fit, for the toolbar at the given placement. */
    public abstract List<ToolbarItemEntry> itemsForLayout(int layout, int placement);
}
