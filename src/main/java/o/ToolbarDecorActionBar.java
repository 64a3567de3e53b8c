/*
 * Implements an action bar on top of a Toolbar, with most calls for title, custom view, display
 * options, visibility and the overflow menu passing through to a DecorToolbar wrapper. Menu work
 * goes through the window callback, using panel 0 for building, preparing and selecting items and
 * panel 108 for opened and closed notices. getMenu attaches presenter and builder callbacks the
 * first time the menu is requested. invalidateOptionsMenu posts a runnable that clears the menu
 * and refills it from the window callback on the next animation frame. Toolbar item clicks reach
 * the window callback as selections on panel 0.
 */
package o;

import android.content.Context;
import android.content.res.Configuration;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

final class ToolbarDecorActionBar extends AbstractActionBar {
    final DecorToolbar decorToolbar;
    /**
     * Built once in the constructor; it answers panel preparation and panel view creation for
     * panel 0.
     */
    final WindowDelegate.MenuCallback viewFactory;
    final Window.Callback windowCallback;
    /**
     * Set by ToolbarMenuCallback the first time panel 0 is prepared, so the toolbar is marked
     * prepared only once.
     */
    boolean mainMenuPrepared;
    private boolean menuInitialized;
    /**
     * Last visibility passed to dispatchMenuVisibilityChanged; starts false.
     */
    private boolean visibleFlag;
    private ArrayList<AbstractActionBar.MenuVisibilityListener> visibilityListeners = new ArrayList();
    private final Runnable menuInvalidator = new Runnable() {
        @Override
        public final void run() {
            Menu menu = ToolbarDecorActionBar.this.getMenu();
            PanelMenu panelMenu = menu instanceof PanelMenu ? (PanelMenu) menu : null;
            // Hold back item change notifications while the menu is rebuilt
            if (!(panelMenu == null || panelMenu.dispatchSuspended)) {
                panelMenu.dispatchSuspended = true;
                panelMenu.itemsChangedWhileSuspended = false;
                panelMenu.structureChangedWhileSuspended = false;
            }
            try {
                // The menu is emptied and refilled; if either creation or preparation declines, it
                // is emptied again so no half-built menu is shown.
                menu.clear();
                if (!ToolbarDecorActionBar.this.windowCallback.onCreatePanelMenu(0, menu) || !ToolbarDecorActionBar.this.windowCallback.onPreparePanel(0, null, menu)) {
                    menu.clear();
                }
            } finally {
                // This runs even if a callback throws, so dispatch is resumed and changes recorded
                // during the rebuild are reported in a single onItemsChanged call.
                if (panelMenu != null) {
                    panelMenu.dispatchSuspended = false;
                    if (panelMenu.itemsChangedWhileSuspended) {
                        panelMenu.itemsChangedWhileSuspended = false;
                        panelMenu.onItemsChanged(panelMenu.structureChangedWhileSuspended);
                    }
                }
            }
        }
    };
    private final Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public final boolean onMenuItemClick(MenuItem menuItem) {
            return ToolbarDecorActionBar.this.windowCallback.onMenuItemSelected(0, menuItem);
        }
    };

    final class MenuBuilderCallback implements PanelMenu.Callback {
        @Override
        public final void onMenuModeChange(PanelMenu panelMenu) {
            // A showing overflow at the time of a mode change is reported as a close; otherwise an
            // open is reported, but only if panel 0 agrees to prepare.
            if (ToolbarDecorActionBar.this.decorToolbar.isOverflowMenuShowing()) {
                ToolbarDecorActionBar.this.windowCallback.onPanelClosed(108, panelMenu);
            } else if (ToolbarDecorActionBar.this.windowCallback.onPreparePanel(0, null, panelMenu)) {
                ToolbarDecorActionBar.this.windowCallback.onMenuOpened(108, panelMenu);
            }
        }

        @Override
        public final boolean onMenuItemSelected(PanelMenu panelMenu, MenuItem menuItem) {
            return false;
        }
    }

    final class MenuPresenterCallback implements PanelPresenter.Callback {
        /**
         * Guards against a nested onCloseMenu while popups are being dismissed, so the close
         * notice is sent once per outer call.
         */
        private boolean inProgress;

        MenuPresenterCallback() {
        }

        @Override
        public final boolean onOpenSubMenu(PanelMenu panelMenu) {
            ToolbarDecorActionBar.this.windowCallback.onMenuOpened(108, panelMenu);
            return true;
        }

        @Override
        public final void onCloseMenu(PanelMenu panelMenu, boolean z) {
            if (!this.inProgress) {
                this.inProgress = true;
                ToolbarDecorActionBar.this.decorToolbar.dismissPopupMenus();
                ToolbarDecorActionBar.this.windowCallback.onPanelClosed(108, panelMenu);
                this.inProgress = false;
            }
        }
    }

    final class ToolbarMenuCallback implements WindowDelegate.MenuCallback {
        ToolbarMenuCallback() {
        }

        @Override
        public final boolean onPreparePanel(int i) {
            // Returns false for every panel; its only effect is marking the toolbar menu prepared
            // the first time panel 0 comes through.
            if (i == 0 && !ToolbarDecorActionBar.this.mainMenuPrepared) {
                ToolbarDecorActionBar.this.decorToolbar.setMenuPrepared();
                ToolbarDecorActionBar.this.mainMenuPrepared = true;
            }
            return false;
        }

        @Override
        public final View onCreatePanelView(int i) {
            if (i == 0) {
                // Panel 0 gets a blank view made with the toolbar's context, and all other panels
                // get null.
                return new View(ToolbarDecorActionBar.this.decorToolbar.getContext());
            }
            return null;
        }
    }

    ToolbarDecorActionBar(Toolbar toolbar, CharSequence charSequence, Window.Callback callback) {
        // The title is set after the callback and click listener are installed, so the wrapper is
        // fully wired before any title is shown.
        this.decorToolbar = new ToolbarDecorWrapper(toolbar, false);
        this.windowCallback = (Window.Callback) callback;
        this.decorToolbar.setWindowCallback(callback);
        toolbar.setOnMenuItemClickListener(this.menuItemClickListener);
        this.decorToolbar.setWindowTitle(charSequence);
        this.viewFactory = new ToolbarMenuCallback();
    }

    @Override
    public final void setCustomView(View view, AbstractActionBar.LayoutParams layoutParams) {
        if (view != null) {
            view.setLayoutParams(layoutParams);
        }
        this.decorToolbar.setCustomView(view);
    }

    @Override
    public final Context getThemedContext() {
        return this.decorToolbar.getContext();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.decorToolbar.setTitle(charSequence);
    }

    @Override
    public final void setWindowTitle(CharSequence charSequence) {
        this.decorToolbar.setWindowTitle(charSequence);
    }

    @Override
    public final View getCustomView() {
        return this.decorToolbar.getCustomView();
    }

    @Override
    public final int getDisplayOptions() {
        return this.decorToolbar.getDisplayOptions();
    }

    @Override
    public final void show() {
        // 0 is View.VISIBLE; hide uses 8, View.GONE, and isShowing compares against 0.
        this.decorToolbar.setVisibility(0);
    }

    @Override
    public final void hide() {
        this.decorToolbar.setVisibility(8);
    }

    @Override
    public final boolean isShowing() {
        return this.decorToolbar.getVisibility() == 0;
    }

    @Override
    public final boolean openOptionsMenu() {
        return this.decorToolbar.showOverflowMenu();
    }

    @Override
    public final boolean closeOptionsMenu() {
        return this.decorToolbar.hideOverflowMenu();
    }

    @Override
    public final boolean invalidateOptionsMenu() {
        // Dropping any pending rebuild before posting collapses several invalidations within one
        // frame into a single rebuild.
        this.decorToolbar.getViewGroup().removeCallbacks(this.menuInvalidator);
        ViewAnimator.postOnAnimation(this.decorToolbar.getViewGroup(), this.menuInvalidator);
        return true;
    }

    @Override
    public final boolean collapseActionView() {
        if (!this.decorToolbar.hasExpandedActionView()) {
            return false;
        }
        this.decorToolbar.collapseActionView();
        return true;
    }

    @Override
    public final boolean onMenuKeyEvent(KeyEvent keyEvent) {
        // Action 1 is KeyEvent.ACTION_UP, so the overflow opens on key release; every menu key
        // event is reported as consumed.
        if (keyEvent.getAction() == 1) {
            this.decorToolbar.showOverflowMenu();
        }
        return true;
    }

    @Override
    public final void setDisplayShowCustomEnabled(boolean z) {
        int i;
        if (z) {
            i = 16;
        } else {
            i = 0;
        }
        int displayOptions = this.decorToolbar.getDisplayOptions();
        // Only bit 16, the custom-view flag, changes: with options 12, enabling gives (16 & 16) |
        // (12 & ~16) = 28, and disabling gives back 12.
        this.decorToolbar.setDisplayOptions((i & 16) | (displayOptions & -17));
    }

    @Override
    public final boolean onKeyShortcut(int i, KeyEvent keyEvent) {
        Menu menu = getMenu();
        // With no menu there is nothing to match the shortcut against, so the key is reported as
        // unhandled.
        if (menu == null) {
            return false;
        }
        // Numeric keyboards use the numeric shortcuts
        menu.setQwertyMode(KeyCharacterMap.load(keyEvent != null ? keyEvent.getDeviceId() : -1).getKeyboardType() != 1);
        return menu.performShortcut(i, keyEvent, 0);
    }

    @Override
    final void onDestroy() {
        // Cancels a pending rebuild so the menu is not refilled through the window callback after
        // destruction.
        this.decorToolbar.getViewGroup().removeCallbacks(this.menuInvalidator);
    }

    @Override
    public final void dispatchMenuVisibilityChanged(boolean z) {
        // A repeated value is ignored, so only real changes update the stored flag.
        if (z != this.visibleFlag) {
            this.visibleFlag = z;
            int size = this.visibilityListeners.size();
            for (int i = 0; i < size; i++) {
                this.visibilityListeners.get(i);
            }
        }
    }

    final Menu getMenu() {
        // Presenter and builder callbacks are attached once, on the first request, and every call
        // then returns the wrapper's menu.
        if (!this.menuInitialized) {
            this.decorToolbar.setMenuCallbacks(new MenuPresenterCallback(), new MenuBuilderCallback());
            this.menuInitialized = true;
        }
        return this.decorToolbar.getMenu();
    }

    @Override
    public final void setHomeButtonEnabled(boolean z) {
    }

    @Override
    public final void setDisplayHomeAsUpEnabled(boolean z) {
        int i;
        if (z) {
            i = 4;
        } else {
            i = 0;
        }
        int displayOptions = this.decorToolbar.getDisplayOptions();
        // Only bit 4, the home-as-up flag, changes: with options 8, enabling gives (4 & 4) | (8 &
        // ~4) = 12.
        this.decorToolbar.setDisplayOptions((i & 4) | (displayOptions & -5));
    }

    @Override
    public final void setDisplayShowTitleEnabled(boolean z) {
        int i;
        if (z) {
            i = 8;
        } else {
            i = 0;
        }
        int displayOptions = this.decorToolbar.getDisplayOptions();
        // Only bit 8, the show-title flag, changes: with options 12, disabling gives (0 & 8) | (12
        // & ~8) = 4.
        this.decorToolbar.setDisplayOptions((i & 8) | (displayOptions & -9));
    }

    @Override
    public final void setShowHideAnimationEnabled(boolean z) {
    }
}
