/*
 * Stand-in for PSPDFKit's com.pspdfkit.document.editor.page.NewPageDialog, the document editor's "new page" dialog
 * (PSPDFKit SDK, not served here): only the members the tree's click listeners (o.PageTabClickListener,
 * o.PageColorClickListener) call: the pattern pager, its tab holder, the colour list's row holder and the chosen colour.
 */
package com.pspdfkit.document.editor.page;

import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public class NewPageDialog extends DialogFragment {
    /** The page colours offered, in the colour list's order. */
    public enum ColorOption {
        WHITE(Color.WHITE),
        YELLOW(Color.rgb(255, 251, 231)),
        GRAY(Color.rgb(238, 238, 238));

        public final int color;

        ColorOption(int color) {
            this.color = color;
        }
    }

    /** A pattern tab's holder (its this$0 is the dialog). */
    public static class write {
        public final NewPageDialog this$0;

        public write(NewPageDialog dialog) {
            this$0 = dialog;
        }
    }

    /** A row of the colour list (its this$0 is the dialog). */
    public static class read extends RecyclerView.ViewHolder {
        public final NewPageDialog this$0;

        public read(NewPageDialog dialog, View itemView) {
            super(itemView);
            this$0 = dialog;
        }
    }

    /** The pager of page patterns. */
    public ViewPager patternsViewPager;
    /** The chosen page colour. */
    public ColorOption colorOption = ColorOption.WHITE;
    /** The new page's background colour. */
    public int pageBackgroundColor = Color.WHITE;

    /** Takes the background colour of the option at the colour list's position. */
    public void refreshPageBackgroundColor(int position) {
        pageBackgroundColor = ColorOption.values()[position].color;
    }
}
