/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.toolbar.ContextualToolbar, base of the bars shown in a mode (renamed
 * o.ContextualToolbar in the tree, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's
 * code calls. Its items sit in one row, the close item last.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.pspdfkit.ui.toolbar.ContextualToolbarMenuItem;

import java.util.ArrayList;
import java.util.List;

public abstract class ContextualToolbar<T> extends LinearLayout {
    /** The item that ends the mode. */
    protected final ContextualToolbarMenuItem closeItem;

    public ContextualToolbar(Context context) {
        this(context, null);
    }

    public ContextualToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContextualToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        closeItem = ContextualToolbarMenuItem.createSingleItem(context, com.honda.hondaevents.R.id.pspdf__toolbar_close_button,
                IconResolver.resolveIcon(context, com.honda.hondaevents.R.drawable.pspdf__ic_arrow_back), null,
                getDefaultIconColor(), getDefaultIconBackgroundColor(), ContextualToolbarMenuItem.Position.START, false);
        closeItem.setOnClickListener(v -> onItemClicked(closeItem));
        addView(closeItem);
    }

    public abstract boolean isControllerAttached();

    protected abstract void onItemClicked(ContextualToolbarMenuItem item);

    /** The items shown now. */
    protected List<ContextualToolbarMenuItem> menuItems = new ArrayList<>();

    /** Shows the items in place of those shown before; a click on one goes to onItemClicked. */
    public void setMenuItems(List<ContextualToolbarMenuItem> items) {
        items = processMenuItems(items);
        menuItems = items;
        removeAllViews();
        addView(closeItem);
        for (ContextualToolbarMenuItem item : items) {
            item.setOnClickListener(v -> onItemClicked(item));
            addView(item);
        }
    }

    /** A bar's last look at its items before they are shown. */
    public List<ContextualToolbarMenuItem> processMenuItems(List<ContextualToolbarMenuItem> items) {
        return items;
    }

    /** The rule that groups the items when not all fit. */
    public void setMenuItemGroupingRule(ItemLimiter rule) {
    }

    public void setDraggable(boolean draggable) {
    }

    public void setUseBackButtonForCloseWhenHorizontal(boolean useBackButton) {
    }

    /** The item of that id, in a group or not, or null. */
    public ContextualToolbarMenuItem findItemById(int id) {
        return findItemInList(id, menuItems);
    }

    public ContextualToolbarMenuItem findItemInList(int id, List<ContextualToolbarMenuItem> items) {
        for (ContextualToolbarMenuItem item : items) {
            if (item.getId() == id) {
                return item;
            }
            if (item.AudioAttributesImplApi21Parcelizer != null) {
                ContextualToolbarMenuItem found = findItemInList(id, item.AudioAttributesImplApi21Parcelizer);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void setItemVisibility(int id, int visibility) {
        ContextualToolbarMenuItem item = findItemById(id);
        if (item != null) {
            item.setVisibility(visibility);
        }
    }

    public void setItemEnabled(int id, boolean enabled) {
        ContextualToolbarMenuItem item = findItemById(id);
        if (item != null) {
            item.setEnabled(enabled);
        }
    }

    /** Marks the item selected, and every other one not; a group shows its selected item. */
    public void selectItem(ContextualToolbarMenuItem selected) {
        clearSelection();
        selected.setSelected(true);
        for (ContextualToolbarMenuItem item : menuItems) {
            if (item.AudioAttributesImplApi21Parcelizer != null && item.AudioAttributesImplApi21Parcelizer.contains(selected)) {
                item.setDefaultSelectedMenuItem(selected);
                item.setSelected(true);
            }
        }
    }

    public void clearSelection() {
        for (ContextualToolbarMenuItem item : menuItems) {
            item.setSelected(false);
            if (item.AudioAttributesImplApi21Parcelizer != null) {
                for (ContextualToolbarMenuItem subItem : item.AudioAttributesImplApi21Parcelizer) {
                    subItem.setSelected(false);
                }
            }
        }
    }

    public void setItemsIconColor(int color) {
        applyIconColor(color);
    }

    protected int getDefaultActivatedIconColor() {
        return getDefaultSecondaryColor();
    }

    protected int getDefaultPrimaryColor() {
        return getDefaultIconColor();
    }

    /** The colour of a selected item's icon. */
    protected int getDefaultSecondaryColor() {
        return Color.rgb(0x23, 0x9B, 0xE6);
    }

    protected int getDefaultIconColor() {
        return Color.WHITE;
    }

    protected int getDefaultIconBackgroundColor() {
        return Color.TRANSPARENT;
    }

    /** Tints every item's icon. */
    protected void applyIconColor(int color) {
        for (int i = 0; i < getChildCount(); i++) {
            ((ContextualToolbarMenuItem) getChildAt(i)).setIconColor(color);
        }
    }
}
