/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.toolbar.ContextualToolbarMenuItem, one button of a contextual toolbar
 * (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.ui.toolbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageButton;

import java.util.List;

public class ContextualToolbarMenuItem extends ImageButton {
    /** Where the item sits in its toolbar. */
    public enum Position {
        START, END
    }

    public final Position position;

    /** Where an item's submenu indicator is drawn. */
    public enum SubmenuIndicatorPosition {
        NONE, BOTTOM_LEFT, BOTTOM_RIGHT
    }

    /** The group's items, or null for a single item (the tree's name). */
    public List<ContextualToolbarMenuItem> AudioAttributesImplApi21Parcelizer;
    /** The group's item shown on it, or null (the tree's name). */
    public ContextualToolbarMenuItem AudioAttributesCompatParcelizer;
    /** Whether the item may leave its group for a slot of its own (the tree's name). */
    public boolean IconCompatParcelizer;
    /** Whether the item can be selected (the tree's name). */
    public boolean RemoteActionCompatParcelizer;

    /** Where the submenu indicator is drawn (the tree's name). */
    public SubmenuIndicatorPosition MediaBrowserCompat$MediaItem = SubmenuIndicatorPosition.NONE;

    public ContextualToolbarMenuItem(Context context, int id, Drawable icon, String title, int iconColor,
                                     int backgroundColor, Position position) {
        super(context);
        setId(id);
        setImageDrawable(icon);
        setContentDescription(title);
        setBackgroundColor(backgroundColor);
        setIconColor(iconColor);
        this.position = position;
    }

    /** An item without sub-items. */
    public static ContextualToolbarMenuItem createSingleItem(Context context, int id, Drawable icon, String title,
                                                             int iconColor, int backgroundColor, Position position,
                                                             boolean selectable) {
        ContextualToolbarMenuItem item = new ContextualToolbarMenuItem(context, id, icon, title, iconColor, backgroundColor, position);
        item.RemoteActionCompatParcelizer = selectable;
        return item;
    }

    /** A group of items, shown as its default item (createGroupItem). */
    public static ContextualToolbarMenuItem RemoteActionCompatParcelizer(int id, Position position, boolean openSubmenuOnClick,
            List<ContextualToolbarMenuItem> subItems, ContextualToolbarMenuItem defaultItem) {
        ContextualToolbarMenuItem group = new ContextualToolbarMenuItem(defaultItem.getContext(), id, defaultItem.getDrawable(),
                String.valueOf(defaultItem.getContentDescription()), Color.WHITE, Color.TRANSPARENT, position);
        group.setSubMenuItems(subItems, defaultItem);
        return group;
    }

    public void setSubMenuItems(List<ContextualToolbarMenuItem> subItems, ContextualToolbarMenuItem defaultItem) {
        AudioAttributesImplApi21Parcelizer = subItems;
        AudioAttributesCompatParcelizer = defaultItem;
    }

    public void setSelectable(boolean selectable) {
        RemoteActionCompatParcelizer = selectable;
    }

    public void setIconColor(int color) {
        if (tintingEnabled) {
            setColorFilter(color);
        }
    }

    /** Redraws the item with its submenu indicator where it is set now. */
    public void AudioAttributesCompatParcelizer() {
        invalidate();
    }

    /** The annotation colour and thickness an item shows under its icon (the tree's name). */
    public static final class read {
        public Integer RemoteActionCompatParcelizer;
        public Float IconCompatParcelizer;
    }

    /** The colour and thickness shown under the icon (the tree's name). */
    public final read AudioAttributesImplBaseParcelizer = new read();
    /** Whether the colour and thickness are shown (the tree's name). */
    public boolean MediaBrowserCompat$CustomActionResultReceiver;

    /** Shows the annotation colour and thickness under the icon (the tree's name). */
    public void IconCompatParcelizer(int color, float thickness) {
        AudioAttributesImplBaseParcelizer.RemoteActionCompatParcelizer = color;
        AudioAttributesImplBaseParcelizer.IconCompatParcelizer = thickness;
        MediaBrowserCompat$CustomActionResultReceiver = true;
        RemoteActionCompatParcelizer();
    }

    /** Redraws the item with the colour and thickness set now (the tree's name). */
    public void RemoteActionCompatParcelizer() {
        invalidate();
    }

    public void setIcon(Drawable icon) {
        setImageDrawable(icon);
    }

    private boolean tintingEnabled = true;

    public void setOpenSubmenuOnClick(boolean open) {
    }

    public void setCloseSubmenuOnItemClick(boolean close) {
    }

    /** Whether the icon takes the item's colour; off, it keeps its own colours. */
    public void setTintingEnabled(boolean enabled) {
        tintingEnabled = enabled;
        if (!enabled) {
            clearColorFilter();
        }
    }

    /** The group's item shown on it. */
    public void setDefaultSelectedMenuItem(ContextualToolbarMenuItem item) {
        AudioAttributesCompatParcelizer = item;
        setImageDrawable(item.getDrawable());
    }
}
