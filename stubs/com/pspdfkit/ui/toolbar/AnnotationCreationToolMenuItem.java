/*
 * Stand-in for PSPDFKit's com.pspdfkit.internal.ui.toolbar.AnnotationCreationToolMenuItem, the tool items of the
 * annotation creation toolbar (PSPDFKit SDK, not served here): the tools the app's viewer offers; member names as
 * the tree's copy reads them.
 */
package com.pspdfkit.ui.toolbar;

import com.honda.hondaevents.R;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

public enum AnnotationCreationToolMenuItem {
    HIGHLIGHT_ITEM(AnnotationTool.HIGHLIGHT, R.id.pspdf__annotation_creation_toolbar_item_highlight,
            R.styleable.pspdf__AnnotationCreationToolbar_pspdf__markupHighlightIcon, R.drawable.pspdf__ic_highlight, R.string.pspdf__highlight),
    NOTE_ITEM(AnnotationTool.NOTE, R.id.pspdf__annotation_creation_toolbar_item_note,
            R.styleable.pspdf__AnnotationCreationToolbar_pspdf__noteIcon, R.drawable.pspdf__ic_note, R.string.pspdf__note),
    ERASER_ITEM(AnnotationTool.ERASER, R.id.pspdf__annotation_creation_toolbar_item_eraser,
            R.styleable.pspdf__AnnotationCreationToolbar_pspdf__eraserIcon, R.drawable.pspdf__ic_eraser, R.string.pspdf__eraser);

    /** The tool and its variant. */
    public final AnnotationTool write;
    public final AnnotationToolVariant RemoteActionCompatParcelizer = AnnotationToolVariant.read();
    /** The item's id. */
    public final int read;
    /** The index of the item's icon in the toolbar's styleable. */
    public final int AudioAttributesImplApi21Parcelizer;
    /** The item's default icon. */
    public final int AudioAttributesCompatParcelizer;
    /** The item's title. */
    public final int MediaBrowserCompat$ItemReceiver;
    /** Whether the item stays selected while its tool is active. */
    public final boolean AudioAttributesImplBaseParcelizer = true;

    AnnotationCreationToolMenuItem(AnnotationTool tool, int id, int iconIndex, int icon, int title) {
        this.write = tool;
        this.read = id;
        this.AudioAttributesImplApi21Parcelizer = iconIndex;
        this.AudioAttributesCompatParcelizer = icon;
        this.MediaBrowserCompat$ItemReceiver = title;
    }
}
