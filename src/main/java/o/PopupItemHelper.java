/*
 * Base class for list-backed popup menus. Its static helpers do four things: size a popup from its
 * adapter items, detect visible icons, and find and clear TableRowSpan invalidators in a
 * TextView's text, which DetachListener relies on. The instance side turns list clicks into menu
 * item actions and gives fixed answers to the presenter queries: no submenu handling, id 0 and no
 * initialisation. Subclasses supply anchor, menu, animation, layout and offset settings through
 * the abstract setters.
 */
package o;

import android.content.Context;
import android.graphics.Rect;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

public abstract class PopupItemHelper implements MenuPresenter, ShowableMenu, AdapterView.OnItemClickListener {
    public Rect bounds;

    /**
     * Detaches every table row span in the view's text from its invalidator. It does nothing when
     * the text is empty or has no spans.
     */
    static void clearSpanReferences(TextView textView) {
        final Object[] spannableArray = getSpans(textView);
        if (spannableArray != null && spannableArray.length > 0) {
            for (Object span : spannableArray) {
                ((TableRowSpan) span).invalidator = null;
            }
        }
    }

    /**
     * Returns null rather than an empty array when the text is empty or is not Spanned, so callers
     * must check for both cases.
     */
    static Object[] getSpans(TextView view) {
        final CharSequence text = view.getText();
        return !TextUtils.isEmpty(text)
                && text instanceof Spanned
                ? ((Spanned) text).getSpans(0, text.length(), TableRowSpan.class)
                : null;
    }

    /**
     * Measures each item with no size limit and returns the widest, capped at maxContentWidth. For
     * example, widths 80, 120 and 90 with a cap of 200 give 120. A width of 250 would return 200
     * at once, skipping the remaining items.
     */
    protected static int measureContentWidth(ListAdapter adapter,
                                             ViewGroup parent, Context context,
                                             int maxContentWidth) {
        int contentWidth = 0;
        View itemView = null;
        int itemType = 0;
        final int widthMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int positionType = adapter.getItemViewType(i);
            // A view is reused as convertView only while consecutive items share a view type. A
            // type change discards it, so the adapter never gets a view of the wrong type.
            if (positionType != itemType) {
                itemType = positionType;
                itemView = null;
            }

            // Creates a FrameLayout only when no parent is given, so getView always receives a
            // parent for inflating layout params.
            if (parent == null) {
                parent = new FrameLayout(context);
            }

            itemView = adapter.getView(i, itemView, parent);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);

            final int itemWidth = itemView.getMeasuredWidth();
            if (itemWidth >= maxContentWidth) {
                return maxContentWidth;
            } else if (itemWidth > contentWidth) {
                contentWidth = itemWidth;
            }
        }

        return contentWidth;
    }

    /**
     * True as soon as any visible item has an icon. An empty menu returns false.
     */
    public static boolean hasVisibleIcon(MenuBuilder menu) {
        for (int i = 0, size = menu.size(); i < size; i++) {
            final MenuItem menuItem = menu.getItem(i);
            if (menuItem.isVisible() && menuItem.getIcon() != null) {
                return true;
            }
        }
        return false;
    }

    public PopupItemHelper() {
    }

    public final Rect getBounds() {
        return bounds;
    }

    /**
     * Always returns false, so submenus are never expanded or collapsed here.
     */
    @Override
    public final boolean expandSubMenu(SubMenuBuilder subMenuBuilder) {
        return false;
    }

    @Override
    public final boolean collapseSubMenu(SubMenuBuilder subMenu) {
        return false;
    }

    @Override
    public final void initForMenu(Context context, MenuBuilder menu) {
    }

    @Override
    public final int getId() {
        return 0;
    }

    public abstract void setAnchorGravity(int gravity);

    public abstract void setAnchorView(View anchor);

    public abstract void setAnimationEnabled(boolean animationEnabled);

    public abstract void setCheckable(boolean checkable);

    public abstract void setItemLayoutRes(int itemLayoutRes);

    public abstract void setMenu(MenuBuilder menu);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

    public abstract void setVerticalOffset(int verticalOffset);

    /**
     * Subclasses may override this to suppress icons. onItemClick turns the result into the flags
     * passed to performItemAction.
     */
    protected boolean canShowIcons() {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the outer adapter, so the position includes any header rows. The
        // MenuAdapter is unwrapped from a HeaderViewListAdapter only to reach its menu.
        final ListAdapter adapter = (ListAdapter) parent.getAdapter();
        final MenuAdapter dataAdapter;
        if (adapter instanceof HeaderViewListAdapter) {
            dataAdapter = (MenuAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        } else {
            dataAdapter = (MenuAdapter) adapter;
        }
        // Passes flag 0 when icons can be shown and 4 when they cannot.
        dataAdapter.menu.performItemAction((MenuItem) adapter.getItem(position), this, canShowIcons() ? 0 : 4);
    }
}
