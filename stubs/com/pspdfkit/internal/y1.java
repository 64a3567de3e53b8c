/*
 * Stand-in for PSPDFKit's obfuscated annotation resource base com.pspdfkit.internal.y1 (the file, sound or image a
 * file, sound or stamp annotation carries) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.internal;

public abstract class y1 {
}
