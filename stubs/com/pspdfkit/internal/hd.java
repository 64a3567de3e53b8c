/*
 * Stand-in for PSPDFKit Instant's obfuscated document lookup com.pspdfkit.internal.hd (PSPDFKit SDK, not served
 * here): Instant needs a PSPDFKit licence, which the stand-in does not hold, so every lookup is refused; only the
 * members the tree's code calls.
 */
package com.pspdfkit.internal;

import com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException;
import com.pspdfkit.instant.internal.jni.NativeServerDocumentLayer;

import o.AsyncResult;
import o.RemoteDocument;
import o.SecurityConfig;
import o.TrackingHostsLookup;

public class hd {
    public hd(TrackingHostsLookup owner, SecurityConfig client, NativeServerDocumentLayer layer) {
    }

    /** The document at the URL: refused without a licence. */
    public AsyncResult<RemoteDocument> a(String url) {
        throw new InvalidPSPDFKitLicenseException("PSPDFKit holds no licence here: Instant documents cannot be opened.");
    }
}
