/*
 * Stand-in for PSPDFKit's com.pspdfkit.undo.exceptions.RedoEditFailedException (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.undo.exceptions;

public class RedoEditFailedException extends RuntimeException {
    public RedoEditFailedException(String message) {
        super(message);
    }
}
