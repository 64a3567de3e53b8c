/*
 * Stand-in for PSPDFKit's com.pspdfkit.document.processor.PdfProcessorTask (page edits applied before a document is printed or shared) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.document.processor;

import com.pspdfkit.internal.jni.NativeProcessorConfiguration;

public class PdfProcessorTask {
    /** One change the task makes to the processor's configuration (a page removal, a colour change...). */
    public interface IconCompatParcelizer {
        NativeProcessorConfiguration IconCompatParcelizer(NativeProcessorConfiguration configuration);
    }

    /** The document the task processes (the tree's name). */
    public final o.DefaultConfigSource RemoteActionCompatParcelizer;

    public PdfProcessorTask(o.DefaultConfigSource document) {
        RemoteActionCompatParcelizer = document;
    }

    /** The processor configuration for the task's document. */
    public NativeProcessorConfiguration RemoteActionCompatParcelizer() {
        return new NativeProcessorConfiguration(RemoteActionCompatParcelizer.getPageCount());
    }

    /** Checks that the page index names a page of the configured document. */
    public static void AudioAttributesCompatParcelizer(NativeProcessorConfiguration configuration, int pageIndex) {
        if (pageIndex < 0 || pageIndex >= configuration.getPageCount()) {
            throw new IllegalArgumentException("Page index " + pageIndex + " isn't within existing page ranges!");
        }
    }
}
