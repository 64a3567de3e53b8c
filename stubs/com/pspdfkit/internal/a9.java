/*
 * Stand-in for PSPDFKit's obfuscated embedded file com.pspdfkit.internal.a9 (PSPDFKit SDK, not served here): a file
 * embedded in the document, which only the engine reads.
 */
package com.pspdfkit.internal;

import o.AnnotationResource;

public final class a9 implements AnnotationResource {
}
