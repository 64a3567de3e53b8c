/*
 * Stand-in for PSPDFKit's icon lookup of the toolbars (renamed o.IconResolver in the tree, defined nowhere)
 * (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public final class IconResolver {
    private IconResolver() {
    }

    /** The icon of the drawable resource. */
    public static Drawable resolveIcon(Context context, int drawableRes) {
        return AppCompatResources.getDrawable(context, drawableRes);
    }
}
