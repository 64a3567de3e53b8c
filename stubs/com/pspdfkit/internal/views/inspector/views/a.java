/*
 * Stand-in for PSPDFKit's obfuscated inspector view that offers a row of pickable previews
 * (com.pspdfkit.internal.views.inspector.views.a) (PSPDFKit SDK, not served here): only the members the tree's code
 * calls. A title, then one preview per item; a click picks the item.
 */
package com.pspdfkit.internal.views.inspector.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public abstract class a<T> extends LinearLayout {
    /** An item: its preview and its value. */
    public static class b<T> {
        public final Drawable drawable;
        public final T value;

        public b(Drawable drawable, T value) {
            this.drawable = drawable;
            this.value = value;
        }
    }

    protected a(Context context, String title, List<b<T>> items, T selected) {
        super(context);
        setOrientation(VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        addView(titleView);
        LinearLayout row = new LinearLayout(context);
        for (b<T> item : items) {
            ImageView preview = new ImageView(context);
            preview.setImageDrawable(item.drawable);
            preview.setSelected(item.value == selected);
            preview.setOnClickListener(v -> onItemPicked(item.value));
            row.addView(preview);
        }
        addView(row);
    }

    /** Called with the value of the item clicked. */
    public abstract void onItemPicked(Object item);
}
