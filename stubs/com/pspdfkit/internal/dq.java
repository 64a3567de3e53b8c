/*
 * Stand-in for PSPDFKit's obfuscated undo/redo icon com.pspdfkit.internal.dq (PSPDFKit SDK, not served here): the
 * undo and redo icons side by side, each dimmed while it cannot be used. Only the members the tree's code calls.
 */
package com.pspdfkit.internal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public final class dq extends LayerDrawable {
    private final boolean undoOffered;
    private final boolean redoOffered;

    public dq(Context context, boolean undoOffered, boolean redoOffered, int undoIconRes, int redoIconRes) {
        super(new Drawable[]{ye.a(context, undoIconRes).mutate(), ye.a(context, redoIconRes).mutate()});
        this.undoOffered = undoOffered;
        this.redoOffered = redoOffered;
        int width = getDrawable(0).getIntrinsicWidth();
        setLayerInset(1, width, 0, 0, 0);
        getDrawable(1).setAlpha(redoOffered ? 255 : 0);
    }

    /** Whether undo can be used now. */
    public void b(boolean canUndo) {
        getDrawable(0).setAlpha(undoOffered && canUndo ? 255 : 97);
    }

    /** Whether redo can be used now. */
    public void a(boolean canRedo) {
        getDrawable(1).setAlpha(!redoOffered ? 0 : canRedo ? 255 : 97);
    }
}
