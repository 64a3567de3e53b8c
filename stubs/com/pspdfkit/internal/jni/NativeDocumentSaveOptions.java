/*
 * Stand-in for PSPDFKit's native save options (com.pspdfkit.internal.jni.NativeDocumentSaveOptions) (PSPDFKit SDK, not
 * served here): security options and flags.
 */
package com.pspdfkit.internal.jni;

import java.util.EnumSet;

public class NativeDocumentSaveOptions {
    public NativeDocumentSaveOptions(NativeDocumentSecurityOptions securityOptions, EnumSet<NativeDocumentSaveFlags> flags) {
    }
}
