/*
 * Stand-in for PSPDFKit's com.pspdfkit.signatures.SignatureMetadata (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.signatures;

public class SignatureMetadata {
}
