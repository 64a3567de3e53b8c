/*
 * Stand-in for PSPDFKit's native save options (com.pspdfkit.internal.jni.NativeDocumentSaveOptions) (PSPDFKit SDK, not
 * served here): security options and flags.
 */
package com.pspdfkit.internal.jni;

import java.util.EnumSet;

public class NativeDocumentSaveOptions {
    public final NativeDocumentSecurityOptions securityOptions;
    public final EnumSet<NativeDocumentSaveFlags> flags;

    public NativeDocumentSaveOptions(NativeDocumentSecurityOptions securityOptions, EnumSet<NativeDocumentSaveFlags> flags) {
        this.securityOptions = securityOptions;
        this.flags = flags;
    }
}
