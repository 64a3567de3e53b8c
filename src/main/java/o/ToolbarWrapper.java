/*
 * Abstraction over a toolbar-like view. It manages the view's menu and overflow popup, collapsing
 * of the action view, display and navigation settings, icon, logo, title, custom view and
 * visibility. It also gives access to the view's context and view group. animate returns an
 * ActionModeCallback for an int and a duration, while inflateMenu and setMenu connect the menu to
 * callbacks supplied by the caller.
 */
package o;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public interface ToolbarWrapper {
    void collapseActionView();

    boolean canShowOverflowMenu();

    ActionModeCallback animate(int i, long duration);

    void dismissPopupMenus();

    Context getContext();

    View getCustomView();

    int getDisplayOptions();

    Menu getMenu();

    int getNavigationMode();

    ViewGroup getViewGroup();

    boolean hasExpandedActionView();

    boolean hasIcon();

    boolean hasLogo();

    void inflateMenu(Menu menu, MenuHost.Callback callback);

    boolean isOverflowMenuShowing();

    void saveHierarchyState();

    void setCollapsible(boolean collapsible);

    void setCustomView(View view);

    void setDisplayOptions(int i);

    void setIcon(int i);

    void setLogo(Drawable drawable);

    void setMenu(MenuHost.Callback callback, MenuRegistry.Listener listener);

    void setMenuPresenter(MenuPresenter menuPresenter);

    void setNavigationContentDescription(CharSequence charSequence);

    void setNavigationIconResource(int i);

    void setTitle(CharSequence charSequence);

    void setVisibility(int i);

    void setWindowCallback(Window.Callback callback);

    boolean showOverflowMenu();
}
