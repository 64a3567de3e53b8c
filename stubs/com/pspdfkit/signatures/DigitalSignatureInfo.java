/*
 * Stand-in for PSPDFKit's com.pspdfkit.signatures.DigitalSignatureInfo, what a signature form field tells of its
 * digital signature (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.signatures;

import com.pspdfkit.internal.jni.NativeFormField;
import com.pspdfkit.internal.ld;

public class DigitalSignatureInfo {
    public DigitalSignatureInfo(ld document, int fieldIndex, NativeFormField formField) {
    }
}
