/*
 * Stand-in for PSPDFKit's obfuscated holder of views a call is handed to (com.pspdfkit.internal.je) (PSPDFKit SDK,
 * not served here): only the members the tree's code calls.
 */
package com.pspdfkit.internal;

import java.util.concurrent.CopyOnWriteArrayList;

public class je<T> {
    /** A call made on each held item. */
    public interface a<T> {
        void apply(T target);
    }

    private final CopyOnWriteArrayList<T> items = new CopyOnWriteArrayList<>();

    /** Holds the item (once). */
    public void b(T item) {
        items.addIfAbsent(item);
    }

    /** Makes the call on each held item. */
    public void a(a<T> call) {
        for (T item : items) {
            call.apply(item);
        }
    }
}
