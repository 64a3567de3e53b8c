/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.inspector.views.CustomColorPickerInspectorDetailView, the inspector's colour
 * detail view with preset swatches and a custom colour (PSPDFKit SDK, not served here): only the members the tree's
 * code calls, under the tree's names.
 */
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import android.widget.FrameLayout;

import com.pspdfkit.internal.x5;

import o.ColorPickerScrollView;

public class CustomColorPickerInspectorDetailView extends FrameLayout {
    /** The swatches that show the custom colour, or null. */
    public ColorPickerScrollView customColors;
    /** The preset swatches, or null. */
    public ColorPickerScrollView presetColors;
    /** Hears each colour picked, or null. */
    public x5.d listener;

    public CustomColorPickerInspectorDetailView(Context context) {
        super(context);
    }

    /** Would show the picked colour: the swatches draw nothing without the engine. */
    public static void RemoteActionCompatParcelizer(CustomColorPickerInspectorDetailView view, int color) {
    }

    /** Tells the listener of the picked colour. */
    public static void read(CustomColorPickerInspectorDetailView view, int color) {
        if (view.listener != null) {
            view.listener.a(color);
        }
    }

    public static ColorPickerScrollView read(CustomColorPickerInspectorDetailView view) {
        return view.customColors;
    }

    public static ColorPickerScrollView IconCompatParcelizer(CustomColorPickerInspectorDetailView view) {
        return view.presetColors;
    }
}
