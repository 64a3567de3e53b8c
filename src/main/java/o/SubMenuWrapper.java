/*
 * Adapts a SupportSubMenu to the platform SubMenu interface by forwarding each header and icon
 * call to the wrapped object. The setters return this wrapper rather than the inner menu's return
 * value, so chained calls keep going through the adapter. getItem passes the inner item through
 * the inherited getMenuItemWrapper, so callers receive a platform MenuItem.
 */
package o;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public final class SubMenuWrapper extends BaseMenuWrapper implements SubMenu {
    private final SupportSubMenu mSubMenu;

    public SubMenuWrapper(Context context, SupportSubMenu subMenu) {
        super(context, subMenu);
        // Kept here with its SupportSubMenu type so the sub-menu methods below can be called on
        // it.
        this.mSubMenu = subMenu;
    }

    @Override
    public final SubMenu setHeaderTitle(int n) {
        this.mSubMenu.setHeaderTitle(n);
        return this;
    }

    @Override
    public final SubMenu setHeaderTitle(CharSequence charSequence) {
        this.mSubMenu.setHeaderTitle(charSequence);
        return this;
    }

    @Override
    public final SubMenu setHeaderIcon(int n) {
        this.mSubMenu.setHeaderIcon(n);
        return this;
    }

    @Override
    public final SubMenu setHeaderIcon(Drawable drawable) {
        this.mSubMenu.setHeaderIcon(drawable);
        return this;
    }

    @Override
    public final SubMenu setHeaderView(View view) {
        this.mSubMenu.setHeaderView(view);
        return this;
    }

    @Override
    public final void clearHeader() {
        this.mSubMenu.clearHeader();
    }

    @Override
    public final SubMenu setIcon(int n) {
        this.mSubMenu.setIcon(n);
        return this;
    }

    @Override
    public final SubMenu setIcon(Drawable drawable) {
        this.mSubMenu.setIcon(drawable);
        return this;
    }

    @Override
    public final MenuItem getItem() {
        return this.getMenuItemWrapper(this.mSubMenu.getItem());
    }
}
