/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.inspector.views.FontPickerInspectorView (member names as the tree's decompiled copies call them) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import android.widget.FrameLayout;

import o.FontRecord;

public class FontPickerInspectorView extends FrameLayout {
    /** Listener of a font being picked from the list (FontPickerInspectorView's font-picked listener). */
    public interface read {
        void onFontSelected(FontRecord font);
    }

    public FontPickerInspectorView(Context context) {
        super(context);
    }

    /** Selects the font; notify says whether the inspector's listener hears of it. */
    public void write(FontRecord font, boolean notify) {
    }
}
