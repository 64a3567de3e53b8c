/*
 * Reshapes a list of contextual toolbar menu items so that its top level has a target number of
 * entries. fitToCount takes one of three paths: it leaves an exact-size list alone, opens groups
 * to fill spare slots, or hands the surplus to groupOverflow, which folds the tail of the list
 * into a "more" group. Every path then replaces any group left with one member by that member. The
 * context and the two counts read in the constructor are kept for building the overflow group's
 * button.
 */
package o;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.honda.hondaevents.R;
import com.pspdfkit.internal.ik;
import com.pspdfkit.internal.r5;
import com.pspdfkit.internal.ye;
import com.pspdfkit.ui.toolbar.ContextualToolbarMenuItem;

import java.util.ArrayList;
import java.util.List;

public class ToolbarItemLimiter implements ItemLimiter {

    private Context context;
    private int primaryCount;
    private int secondaryCount;

    public ToolbarItemLimiter(Context context) {
        ik.a(context, "context");

        this.context = context;

        // The two values are stored as plain ints, so they stay fixed for the limiter's lifetime
        // and are passed unchanged to every overflow button it builds.
        r5 config = new r5(context);
        primaryCount = config.b();
        secondaryCount = config.c();
    }

    @Override
    public List<ContextualToolbarMenuItem> fitToCount(List<ContextualToolbarMenuItem> items, int count) {
        if (items.size() == count) { // Don't overflow already-adequate lists
        } else if (items.size() < count) {
            // Example: count 6 with four items gives 2 spare slots. A group whose sub-items are
            // [a, b, c], with IconCompatParcelizer set on a and b, moves a and b to the top level
            // ahead of the group. The group keeps [c], and the final loop then replaces it with c.
            int additionalItems =  count - items.size();
            List<ContextualToolbarMenuItem> expandedItems = new ArrayList<>(items.size());
            for (ContextualToolbarMenuItem item : items) {
                List<ContextualToolbarMenuItem> subItems = item.AudioAttributesImplApi21Parcelizer;
                if (subItems != null && additionalItems > 0) {

                    List<ContextualToolbarMenuItem> newSubItems = new ArrayList<>(subItems.size());
                    for (ContextualToolbarMenuItem subItem : subItems) {
                        // Only sub-items with IconCompatParcelizer set are lifted, and only while
                        // spare slots remain. Every other sub-item stays in the group in its
                        // original order.
                        if (subItem.IconCompatParcelizer && additionalItems > 0) {
                            expandedItems.add(subItem);
                            additionalItems--;
                        } else {
                            newSubItems.add(subItem);
                        }
                    }
                    // A group whose sub-items were all lifted out is dropped. The current sub-item
                    // held in AudioAttributesCompatParcelizer is kept only if it is still a
                    // member; otherwise it is cleared to null.
                    if (!newSubItems.isEmpty()) {
                        ContextualToolbarMenuItem currentParent = item.AudioAttributesCompatParcelizer;

                        if (currentParent == null || newSubItems.contains(currentParent)) {
                            item.setSubMenuItems(newSubItems, currentParent);
                        } else {
                            item.setSubMenuItems(newSubItems, null);
                        }
                        expandedItems.add(item);
                    }
                } else {
                    expandedItems.add(item);
                }
            }
            items = expandedItems;
        } else {
            // Example: 9 items with count 6 gives 3. groupOverflow moves the last 4 items into the
            // group, leaving 5 visible items plus the group, which is 6 entries.
            int groupLength = (items.size() - count);
            items = groupOverflow(items, groupLength);
        }

        // Loop through every item in the list and check that no group has only one member,
        // Otherwise replace the group by that member
        for (ContextualToolbarMenuItem item : items) {
            // For an ArrayList, set replaces an element without a structural change, so the
            // for-each loop keeps going. indexOf picks the first equal position. On the equal-size
            // path this writes into the caller's own list.
            List<ContextualToolbarMenuItem> subItems = item.AudioAttributesImplApi21Parcelizer;
            if (subItems != null && subItems.size() == 1) { // Remove this item and set its content into itemlist
                ContextualToolbarMenuItem actualItem = subItems.get(0);
                actualItem.setSelectable(actualItem.RemoteActionCompatParcelizer);
                items.set(items.indexOf(item), actualItem);
            }
        }

        return items;
    }

    public boolean isCompactMode() {
        return false;
    }

    /**
     * The loop below needs count + 1 to be at most items.size(), which holds when fitToCount's
     * target is at least one. Otherwise items.get receives a negative index and throws.
     */
    private List<ContextualToolbarMenuItem> groupOverflow(List<ContextualToolbarMenuItem> items, int count) {
        if (items.isEmpty() || count <= 0) { // Don't start grouping an already empty list
            return items;
        }

        final ArrayList<ContextualToolbarMenuItem> newList = new ArrayList<>();

        final ArrayList<ContextualToolbarMenuItem> overflowEntries = new ArrayList<>(count);

        // One more entry is moved, since the overflow button itself takes a slot
        final int size = count + 1;

        for (int i = 0; i < size; i++) {
            // Entries are taken from the end backwards, so the group lists them in reverse. For
            // items [a, b, c, d, e] and count 1, the group holds [e, d].
            overflowEntries.add(items.get(items.size()-i-1));
        }

        if (!overflowEntries.isEmpty()) { // Add the entries that will not be in an overflow group into newList
            // The group built below sits at the END position, and its button item is created with
            // the stored primaryCount and secondaryCount.
            final Drawable groupDrawable = ContextCompat.getDrawable(context, R.drawable.pspdf__ic_more_horizontal);

            // If the icon cannot be loaded, the empty newList is returned, so the caller gets no
            // items at all.
            if (groupDrawable == null) { // Cannot create group without icon for onscreen button
                return newList;
            }
            // Create our Group
            final ContextualToolbarMenuItem overflowGroup = ContextualToolbarMenuItem.RemoteActionCompatParcelizer(
                    R.id.pspdf__toolbar_more_items,
                    ContextualToolbarMenuItem.Position.END,
                    false,
                    overflowEntries,
                    ContextualToolbarMenuItem.createSingleItem(
                    context, R.id.pspdf__document_editing_toolbar_group_more,
                    groupDrawable, ye.a(context, 2132017638, null),
                    primaryCount,
                    secondaryCount,
                    ContextualToolbarMenuItem.Position.END, false));

            // Add all un-grouped entries to our new list
            for (ContextualToolbarMenuItem item : items) {
                // contains uses equals, so any item equal to an overflow entry is also left out of
                // the visible part.
                if (!overflowEntries.contains(item)) {
                    newList.add(item);
                }
            }
            // Add our overflow group
            newList.add(overflowGroup);
        } else {
            newList.addAll(items);
        }

        return newList;
    }
}
