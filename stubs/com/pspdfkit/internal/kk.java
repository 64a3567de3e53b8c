/*
 * Stand-in for PSPDFKit's obfuscated annotation helper com.pspdfkit.internal.kk (PSPDFKit SDK, not served here): only
 * the members the tree's code calls.
 */
package com.pspdfkit.internal;

import android.text.TextUtils;

import com.pspdfkit.annotations.AnnotationType;

import o.Annotation;

public final class kk {
    private kk() {
    }

    /**
     * Whether the annotation carries a note (its text or Instant comments) shown with a note hint; note and free-text
     * annotations show their text themselves.
     */
    public static boolean n(Annotation annotation) {
        AnnotationType type = annotation.getType();
        return type != AnnotationType.NOTE && type != AnnotationType.FREETEXT
                && (annotation.annotation.hasInstantComments() || !TextUtils.isEmpty(annotation.getContents()));
    }
}
