/*
 * Stand-in for PSPDFKit's com.pspdfkit.undo.exceptions.UndoEditFailedException (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.undo.exceptions;

public class UndoEditFailedException extends RuntimeException {
    public UndoEditFailedException(String message) {
        super(message);
    }
}
