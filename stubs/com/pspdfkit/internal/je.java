/*
 * Stand-in for PSPDFKit's obfuscated holder of views a call is handed to (com.pspdfkit.internal.je) (PSPDFKit SDK,
 * not served here): only the members the tree's code calls. The views are PSPDFKit's own, which need its engine
 * (no licence here): none is ever held, so no call reaches one.
 */
package com.pspdfkit.internal;

public class je<T> {
    /** A call made on each held item. */
    public interface a<T> {
        void apply(T target);
    }

    /** Makes the call on each held item: none is held. */
    public void a(a<T> call) {
    }
}
