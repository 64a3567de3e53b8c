/*
 * Stand-in for PSPDFKit's obfuscated sound annotation resource com.pspdfkit.internal.z (PSPDFKit SDK, not served
 * here): the audio of a sound annotation, either given as an o.AudioSource or kept in the document under a resource
 * id, which only PSPDFKit's engine reads (it holds no licence here).
 */
package com.pspdfkit.internal;

import java.io.IOException;

import o.Annotation;
import o.AudioSource;

public final class z extends y1 {
    private final AudioSource source;

    public z(Annotation annotation, String resourceId) {
        source = null;
    }

    public z(Annotation annotation, AudioSource source) {
        this.source = source;
    }

    /** Whether the audio data is at hand. */
    public boolean j() {
        return source != null && source.data != null;
    }

    /** The audio data. */
    public byte[] i() throws IOException {
        if (source == null) {
            throw new IOException(com.pspdfkit.ui.PdfFragment.NO_LICENSE);
        }
        return source.data;
    }
}
