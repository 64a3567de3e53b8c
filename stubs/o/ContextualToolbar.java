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

    /** Shows the items in place of those shown before; a click on one goes to onItemClicked. */
    public void setMenuItems(List<ContextualToolbarMenuItem> items) {
        removeAllViews();
        addView(closeItem);
        for (ContextualToolbarMenuItem item : items) {
            item.setOnClickListener(v -> onItemClicked(item));
            addView(item);
        }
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
