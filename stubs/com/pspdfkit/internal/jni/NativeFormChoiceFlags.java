/*
 * Stand-in for PSPDFKit's native choice-field flags (com.pspdfkit.internal.jni.NativeFormChoiceFlags) (PSPDFKit SDK,
 * not served here): only the flags the tree's code reads.
 */
package com.pspdfkit.internal.jni;

public enum NativeFormChoiceFlags {
    EDIT,
    DO_NOT_SPELL_CHECK
}
