/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.toolbar.grouping.MenuItemGroupingRule (named o.ItemLimiter in the tree,
 * defined nowhere) (PSPDFKit SDK, not served here): fits a toolbar's items to the slots it has.
 */
package o;

import com.pspdfkit.ui.toolbar.ContextualToolbarMenuItem;

import java.util.List;

public interface ItemLimiter {
    List<ContextualToolbarMenuItem> fitToCount(List<ContextualToolbarMenuItem> items, int count);
}
