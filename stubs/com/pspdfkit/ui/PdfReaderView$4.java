/*
 * Stand-in for PSPDFKit's reader view's WebViewClient (the decompiled inner class com.pspdfkit.ui.PdfReaderView$4) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PdfReaderView$4 extends WebViewClient {
    private final PdfReaderView readerView;

    public PdfReaderView$4(PdfReaderView readerView) {
        this.readerView = readerView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        readerView.write.c();
    }
}
