/*
 * A list view of menu items that forwards each tapped or invoked item to the menu model from
 * setMenuPresenter, passing a null view and zero flags. Its constructor reads two styled
 * attributes, using the first as the background and the second as the row divider when each is
 * present.
 */
package app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public final class MenuListView extends ListView implements MenuModel.ItemInvoker, MenuView, AdapterView.OnItemClickListener {
    private static final int[] ATTRS = {16842964, 16843049};
    /**
     * Must be set before any click or item action, since performItemAction and onItemClick call it
     * without a null check.
     */
    private MenuModel menuPresenter;

    @Override // app.MenuView
    public final void setMenuPresenter(MenuModel menuModel) {
        this.menuPresenter = menuModel;
    }

    public MenuListView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 16842868);
    }

    public MenuListView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet);
        setOnItemClickListener(this);
        // The style value i is used only for this attribute lookup; the superclass constructor
        // receives just context and attributes.
        StyledResources.ThemedAttributes themedAttributes = new StyledResources.ThemedAttributes(context, context.obtainStyledAttributes(attributeSet, ATTRS, i, 0));
        if (themedAttributes.typedArray.hasValue(0)) {
            setBackgroundDrawable(themedAttributes.getDrawable(0));
        }
        if (themedAttributes.typedArray.hasValue(1)) {
            setDivider(themedAttributes.getDrawable(1));
        }
        // Recycled once both drawables are read; the typed array must not be used after this.
        themedAttributes.typedArray.recycle();
    }

    @Override // app.MenuModel.ItemInvoker
    public final boolean performItemAction(MenuItemModel menuItem) {
        return this.menuPresenter.performAction(menuItem, null, 0);
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setChildrenDrawingCacheEnabled(false);
    }

    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        this.menuPresenter.performAction((MenuItemModel) getAdapter().getItem(i), null, 0);
    }
}
