/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.PdfReaderView, the reader mode view showing a document's text as HTML (member names as the tree's decompiled copies call them) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import o.DefaultConfigSource;

public class PdfReaderView extends FrameLayout {
    /** The view's loading indicator. */
    public static final class Progress {
        private final ProgressBar bar;

        Progress(ProgressBar bar) {
            this.bar = bar;
        }

        /** Hides the indicator: the content has loaded. */
        public void c() {
            bar.setVisibility(View.GONE);
        }
    }

    /** The reader HTML of the document, once extracted. */
    public String IconCompatParcelizer;
    /** The document shown. */
    public DefaultConfigSource RemoteActionCompatParcelizer;
    /** The loading indicator. */
    public final Progress write;

    public PdfReaderView(Context context) {
        super(context);
        ProgressBar bar = new ProgressBar(context);
        addView(bar);
        write = new Progress(bar);
    }
}
