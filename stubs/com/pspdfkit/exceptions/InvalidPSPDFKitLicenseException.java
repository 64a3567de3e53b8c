/*
 * Stand-in for PSPDFKit's com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException, thrown where a feature needs a licence that is not there (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.exceptions;

public class InvalidPSPDFKitLicenseException extends RuntimeException {
    public InvalidPSPDFKitLicenseException(String message) {
        super(message);
    }
}
