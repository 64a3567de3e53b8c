/*
 * Stand-in for PSPDFKit's ShareTarget: an app that can receive a shared document (renamed o.SharingTarget, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

import android.graphics.drawable.Drawable;

public class SharingTarget {
    public final String label;
    public final Drawable icon;

    public SharingTarget(String label, Drawable icon) {
        this.label = label;
        this.icon = icon;
    }
}
