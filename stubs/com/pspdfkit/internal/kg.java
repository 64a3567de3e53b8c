/*
 * Stand-in for PSPDFKit's obfuscated processor helper com.pspdfkit.internal.kg (PSPDFKit SDK, not served here): only
 * the members the tree's code calls.
 */
package com.pspdfkit.internal;

import com.pspdfkit.internal.jni.NativeDocumentSecurityOptions;
import com.pspdfkit.internal.jni.NativeProcessorDelegate;

import io.reactivex.FlowableEmitter;
import o.DefaultConfigSource;
import o.SaveSettings;

public final class kg {
    private kg() {
    }

    /** The security options of the document saved with the settings (the settings hold none here). */
    public static NativeDocumentSecurityOptions a(DefaultConfigSource document, SaveSettings settings) {
        return new NativeDocumentSecurityOptions();
    }

    /** A delegate that ends the emitter when the processing run ends. */
    public static NativeProcessorDelegate a(FlowableEmitter<?> emitter) {
        return (success, error) -> {
            if (success) {
                emitter.onComplete();
            } else {
                emitter.onError(new java.io.IOException(error));
            }
        };
    }
}
