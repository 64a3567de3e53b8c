/*
 * Stand-in for PSPDFKit's obfuscated listener of recorded edits com.pspdfkit.internal.sh (the undo history's
 * OnEditRecordedListener) (PSPDFKit SDK, not served here): the tree's code only passes it on.
 */
package com.pspdfkit.internal;

public interface sh {
}
