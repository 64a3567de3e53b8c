/*
 * Stand-in for PSPDFKit's com.pspdfkit.exceptions.PSPDFKitException (PSPDFKit SDK, not served here).
 */
package com.pspdfkit.exceptions;

public class PSPDFKitException extends RuntimeException {
    public PSPDFKitException(String message) {
        super(message);
    }
}
