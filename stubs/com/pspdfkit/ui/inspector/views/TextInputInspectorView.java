/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.inspector.views.TextInputInspectorView (member names as the tree's decompiled copies call them) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import android.widget.EditText;
import android.widget.FrameLayout;

public class TextInputInspectorView extends FrameLayout {
    /** The view's saved text. */
    public static class SavedState {
        public String IconCompatParcelizer;
    }

    private final EditText input;

    public TextInputInspectorView(Context context) {
        super(context);
        input = new EditText(context);
        addView(input);
    }

    /** Sets the input's text; notify says whether the inspector's listener hears of it. */
    public void RemoteActionCompatParcelizer(String text, boolean notify) {
        input.setText(text);
    }
}
