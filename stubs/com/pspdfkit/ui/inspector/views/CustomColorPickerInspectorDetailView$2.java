/*
 * Stand-in for PSPDFKit's colour detail view's listener holder (the decompiled inner class
 * com.pspdfkit.ui.inspector.views.CustomColorPickerInspectorDetailView$2) (PSPDFKit SDK, not served here): its this$0.
 */
package com.pspdfkit.ui.inspector.views;

public class CustomColorPickerInspectorDetailView$2 {
    public final CustomColorPickerInspectorDetailView this$0;

    public CustomColorPickerInspectorDetailView$2(CustomColorPickerInspectorDetailView view) {
        this$0 = view;
    }
}
