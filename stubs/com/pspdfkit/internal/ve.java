/*
 * Stand-in for PSPDFKit's obfuscated listener collection com.pspdfkit.internal.ve (PSPDFKit SDK, not served here):
 * listeners in the order added, safe to change while events go out; only the members the tree's code calls.
 */
package com.pspdfkit.internal;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class ve<T> implements Iterable<T> {
    private final CopyOnWriteArrayList<T> listeners = new CopyOnWriteArrayList<>();

    /** Adds the listener (once). */
    public void a(T listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public Iterator<T> iterator() {
        return listeners.iterator();
    }
}
