/*
 * Contextual toolbar offering actions on a document text selection. Theme attributes read at
 * construction set the icon colours and drawables, populateMenu builds the item list once a
 * controller is attached, and onItemClicked routes taps to the controller or to platform intents.
 * The controller field is the shared link: while it is null, menu building and every click are
 * no-ops. Items are built a single time, guarded by menuItemsCreated, so their enabled states
 * reflect permissions and configuration as they were at that first build.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.pspdfkit.configuration.policy.ApplicationPolicy;
import com.pspdfkit.datastructures.TextSelection;
import com.pspdfkit.internal.e5;
import com.pspdfkit.internal.kp;
import com.pspdfkit.internal.uf;
import com.pspdfkit.internal.ye;
import com.pspdfkit.ui.toolbar.ContextualToolbarMenuItem;

import java.util.ArrayList;
import java.util.List;

import app.TextSelectionHandler;

public class TextSelectionToolbar extends ContextualToolbar<TextSelectionHandler> {

    private static final int[] TOOLBAR_ATTRS = com.honda.hondaevents.R.styleable.pspdf__TextSelectionToolbar;
    /**
     * Default style attribute handed to obtainStyledAttributes in init.
     */
    private static final int DEFAULT_STYLE_ATTR = 2130969763;

    /**
     * Assigned from outside; a null value disables menu building and every click action.
     */
    public TextSelectionHandler controller;

    /**
     * Once true, populateMenu skips rebuilding; setting it back to false lets the next call
     * rebuild with the current permissions.
     */
    public boolean menuItemsCreated = false;

    private int iconColor;
    private int iconBackgroundColor;

    /**
     * Drawable resource ids read from the theme in init, each with a built-in fallback, and turned
     * into icons by populateMenu.
     */
    private int shareIconRes;
    private int copyIconRes;
    private int speakIconRes;
    private int highlightIconRes;
    private int searchIconRes;
    private int linkIconRes;

    @Override
    public final boolean isControllerAttached() {
        return controller != null;
    }

    /**
     * Creates a new text selection action bar.
     *
     * @param context Context to use for creation of the view.
     */
    public TextSelectionToolbar(Context context) {
        super(context);
        init(context);
    }

    public TextSelectionToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TextSelectionToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        setId(com.honda.hondaevents.R.id.pspdf__text_selection_toolbar);

        Resources.Theme theme = context.getTheme();
        // The AttributeSet is null, so only the theme and the default style supply values; layout
        // attributes passed to the constructors are not read here.
        TypedArray a = theme.obtainStyledAttributes(null, TOOLBAR_ATTRS, DEFAULT_STYLE_ATTR, 0);

        // The numeric arguments are indices into the styleable array; each read returns the given
        // default when the attribute is unset.
        iconColor = a.getColor(2, getDefaultIconColor());
        iconBackgroundColor = a.getColor(3, getDefaultIconBackgroundColor());

        shareIconRes = a.getResourceId(6, com.honda.hondaevents.R.drawable.pspdf__ic_share);
        copyIconRes = a.getResourceId(0, com.honda.hondaevents.R.drawable.pspdf__ic_content_copy);
        speakIconRes = a.getResourceId(7, com.honda.hondaevents.R.drawable.pspdf__ic_hearing);
        highlightIconRes = a.getResourceId(1, com.honda.hondaevents.R.drawable.pspdf__ic_highlight);
        searchIconRes = a.getResourceId(5, com.honda.hondaevents.R.drawable.pspdf__ic_search);
        linkIconRes = a.getResourceId(4, com.honda.hondaevents.R.drawable.pspdf__ic_link);

        // Recycling must follow the last read, since the TypedArray cannot be used after it is
        // returned.
        a.recycle();

        // The close item is tinted separately because populateMenu does not create it.
        closeItem.setIconColor(iconColor);

        applyIconColor(iconColor);
    }

    @Override
    protected final void onItemClicked(ContextualToolbarMenuItem menuItem) {
        // Without a controller or an active selection, every click, including close, is ignored.
        TextSelection textSelection = controller != null ? controller.getTextSelection() : null;
        if (controller == null || textSelection == null) {
            return;
        }

        int id = menuItem.getId();
        // The close item is matched by identity before any id checks; an item whose id matches no
        // branch does nothing.
        if (menuItem == closeItem) {
            controller.exitActiveMode();
            return;

        } else if (id == com.honda.hondaevents.R.id.pspdf__text_selection_toolbar_item_share) {
            // Sharing needs non-empty text; the chooser is started without a title, and the
            // follow-up call runs only when a share was attempted.
            if (!TextUtils.isEmpty(textSelection.text)) {
                Context context = getContext();
                String text = textSelection.text;
                if (!TextUtils.isEmpty(text)) {
                    context.startActivity(Intent.createChooser(ShareIntentFactory.createTextShareIntent(text), null));
                }

                uf.c().a("perform_text_selection_action").a("action", "share")
                 .a("page_index", textSelection.pageIndex).a();
            }

        } else if (id == com.honda.hondaevents.R.id.pspdf__text_selection_toolbar_item_copy) {
            // Copy ends the active mode afterwards, whereas share, highlight, speak, search and
            // link leave it running here.
            e5.a(textSelection.text, "", getContext(), 2132017785);
            controller.exitActiveMode();

            uf.c().a("perform_text_selection_action").a("action", "clipboard")
             .a("page_index", textSelection.pageIndex).a();

        } else if (id == com.honda.hondaevents.R.id.pspdf__text_selection_toolbar_item_highlight) {
            // Highlighting is delegated entirely to the controller, with no further call from this
            // toolbar.
            controller.highlightSelectedText();

        } else if (id == com.honda.hondaevents.R.id.pspdf__text_selection_toolbar_item_speak) {
            kp.a(getContext(), textSelection.text);

            uf.c().a("perform_text_selection_action").a("action", "tts")
             .a("page_index", textSelection.pageIndex).a();

        } else if (id == com.honda.hondaevents.R.id.pspdf__text_selection_toolbar_item_search) {
            if (controller != null) {
                controller.searchSelectedText();
            }

        } else if (id == com.honda.hondaevents.R.id.pspdf__text_selection_toolbar_item_link) {

            if (controller != null) {
                controller.createLinkAboveSelectedText();
            }
        }
    }

    /**
     * Builds the menu only once a controller is attached and only on the first such call; later
     * calls do nothing until menuItemsCreated is reset.
     */
    public final void populateMenu() {
        TextSelectionHandler controller = this.controller;
        if (controller == null) {
            return;
        }

        if (!menuItemsCreated) {
            Context context = getContext();
            // Initial capacity only; the list ends with five items, or six when sharing is
            // configured.
            final List<ContextualToolbarMenuItem> menuItems = new ArrayList<>(5);

            Drawable copyIcon = IconResolver.resolveIcon(context, copyIconRes);
            String copyTitle = ye.a(context, 2132017423, null);
            // Every item uses Position.END and the same colours read in init.
            ContextualToolbarMenuItem copy = ContextualToolbarMenuItem.createSingleItem(context, com.honda.hondaevents.R.id.pspdf__text_selection_toolbar_item_copy,
                    copyIcon, copyTitle, iconColor, iconBackgroundColor, ContextualToolbarMenuItem.Position.END, false);
            // The controller is non-null here, so copy is enabled only when document permissions
            // allow text extraction and the application policy allows copy and paste.
            copy.setEnabled((controller == null || controller.isTextExtractionEnabledByDocumentPermissions()) &&
                    PolicyHolder.getInstance().isAllowed(ApplicationPolicy.PolicyEvent.TEXT_COPY_PASTE));
            menuItems.add(copy);

            Drawable highlightIcon = IconResolver.resolveIcon(context, highlightIconRes);
            String highlightTitle = ye.a(context, 2132017585, null);
            ContextualToolbarMenuItem highlight = ContextualToolbarMenuItem.createSingleItem(context, com.honda.hondaevents.R.id.pspdf__text_selection_toolbar_item_highlight,
                    highlightIcon, highlightTitle, iconColor, iconBackgroundColor, ContextualToolbarMenuItem.Position.END, false);
            highlight.setEnabled(controller == null || controller.isTextHighlightingEnabledByConfiguration());
            menuItems.add(highlight);

            Drawable speakIcon = IconResolver.resolveIcon(context, speakIconRes);
            String speakTitle = ye.a(context, 2132017424, null);
            ContextualToolbarMenuItem speak = ContextualToolbarMenuItem.createSingleItem(context, com.honda.hondaevents.R.id.pspdf__text_selection_toolbar_item_speak,
                    speakIcon, speakTitle, iconColor, iconBackgroundColor, ContextualToolbarMenuItem.Position.END, false);
            // Speech stays enabled when the document permits either text extraction or speech.
            speak.setEnabled(controller == null || controller.isTextExtractionEnabledByDocumentPermissions()
                    || controller.isTextSpeakEnabledByDocumentPermissions());
            menuItems.add(speak);

            Drawable searchIcon = IconResolver.resolveIcon(context, searchIconRes);
            String searchTitle = ye.a(context, 2132017430, null);
            // Search gets no setEnabled call, so it keeps whatever state createSingleItem gives
            // it.
            ContextualToolbarMenuItem search = ContextualToolbarMenuItem.createSingleItem(context, com.honda.hondaevents.R.id.pspdf__text_selection_toolbar_item_search,
                    searchIcon, searchTitle, iconColor, iconBackgroundColor, ContextualToolbarMenuItem.Position.END, false);
            menuItems.add(search);

            // When the configuration turns sharing off, the item is left out of the menu entirely
            // rather than disabled.
            if (controller != null && controller.isTextSharingEnabledByConfiguration()) {
                Drawable shareIcon = IconResolver.resolveIcon(context, shareIconRes);
                String shareTitle = ye.a(context, 2132017753, null);
                ContextualToolbarMenuItem share = ContextualToolbarMenuItem.createSingleItem(context, com.honda.hondaevents.R.id.pspdf__text_selection_toolbar_item_share,
                        shareIcon, shareTitle, iconColor, iconBackgroundColor, ContextualToolbarMenuItem.Position.END, false);
                // Same rule as copy: extraction permission plus the copy-and-paste policy.
                share.setEnabled(controller.isTextExtractionEnabledByDocumentPermissions() &&
                        PolicyHolder.getInstance().isAllowed(ApplicationPolicy.PolicyEvent.TEXT_COPY_PASTE));
                menuItems.add(share);
            }

            Drawable linkIcon = IconResolver.resolveIcon(context, linkIconRes);
            String linkTitle = ye.a(context, 2132017511, null);
            ContextualToolbarMenuItem link = ContextualToolbarMenuItem.createSingleItem(context, com.honda.hondaevents.R.id.pspdf__text_selection_toolbar_item_link,
                    linkIcon, linkTitle, iconColor, iconBackgroundColor, ContextualToolbarMenuItem.Position.END, false);
            // Link creation follows the configuration alone, with no document permission check.
            link.setEnabled(controller != null && controller.isLinkCreationEnabledByConfiguration());
            menuItems.add(link);

            // The flag is set only after the items are handed over, so a throw during building
            // leaves it false and the next call rebuilds.
            setMenuItems(menuItems);
            menuItemsCreated = true;
        }
    }
}
