/*
 * Stand-in for PSPDFKit's obfuscated com.pspdfkit.internal.qb, which takes and lets go the hold of a shown view
 * (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.internal;

import android.content.Context;

import com.pspdfkit.internal.ui.a;

public final class qb {
    private qb() {
    }

    /** Takes a hold: the given one while it is held, else a new one. */
    public static a.b a(Context context, a.b hold) {
        return hold != null && !hold.released ? hold : new a.b();
    }

    /** Lets the hold go. */
    public static void b(Context context, a.b hold) {
        hold.released = true;
    }
}
