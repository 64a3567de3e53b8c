/*
 * Stand-in for PSPDFKit's internal colour picker view (com.pspdfkit.internal.views.picker.a) (PSPDFKit SDK, not
 * served here): only the members the tree's code calls. The colours are swatches in rows of five; a click selects
 * one and tells the listener.
 */
package com.pspdfkit.internal.views.picker;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

public class a extends LinearLayout {
    /** Hears each colour picked on the picker. */
    public interface a_2 {
        void a(a picker, int color);
    }

    private static final int PER_ROW = 5;
    private final List<Integer> colors;
    private a_2 listener;
    private boolean showSelectionIndicator;
    private int selectedColor;

    public a(Context context, List<Integer> colors, boolean compact) {
        super(context);
        setOrientation(VERTICAL);
        this.colors = colors;
        LinearLayout row = null;
        for (int i = 0; i < colors.size(); i++) {
            if (i % PER_ROW == 0) {
                row = new LinearLayout(context);
                addView(row);
            }
            int color = colors.get(i);
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(v -> {
                b(color);
                if (listener != null) {
                    listener.a(this, color);
                }
            });
            row.addView(swatch, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /** The size of one swatch when the picker is the given width. */
    public int a(int width) {
        return width / PER_ROW;
    }

    /** Selects the colour. */
    public void b(int color) {
        selectedColor = color;
        for (int i = 0; i < colors.size(); i++) {
            ((LinearLayout) getChildAt(i / PER_ROW)).getChildAt(i % PER_ROW)
                    .setSelected(showSelectionIndicator && colors.get(i) == color);
        }
    }

    public void setShowSelectionIndicator(boolean show) {
        showSelectionIndicator = show;
        b(selectedColor);
    }

    public void setOnColorPickedListener(a_2 listener) {
        this.listener = listener;
    }
}
