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

    /** Title strings of the inspector tools (the tree's name). */
    public static final java.util.List<Integer> a_3 = java.util.Collections.emptyList();

    /** The inspector's title for an annotation type: a string resource, or 0 where the app has none. */
    public static int a(AnnotationType type) {
        return type == AnnotationType.HIGHLIGHT ? com.honda.hondaevents.R.string.pspdf__highlight
                : type == AnnotationType.NOTE ? com.honda.hondaevents.R.string.pspdf__note : 0;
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
