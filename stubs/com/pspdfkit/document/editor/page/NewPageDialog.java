/*
 * Stand-in for PSPDFKit's com.pspdfkit.document.editor.page.NewPageDialog, the document editor's "new page" dialog
 * (PSPDFKit SDK, not served here): only the members the tree's click listeners (o.PageTabClickListener,
 * o.PageColorClickListener) call: the pattern pager, its tab holder, the colour list's row holder and the chosen colour.
 */
package com.pspdfkit.document.editor.page;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public class NewPageDialog extends DialogFragment {
    /** The page colours offered, in the colour list's order. */
    public enum ColorOption {
        WHITE, YELLOW, GRAY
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

    /** Would take the background colour of the option at the colour list's position: no page is made without the engine. */
    public void refreshPageBackgroundColor(int position) {
    }
}
