/*
 * Stand-in for PSPDFKit's com.pspdfkit.preferences.PSPDFKitPreferences (named o.Tracing in the tree, defined nowhere)
 * (PSPDFKit SDK, not served here): the viewer's own settings (such as the annotation creator's name), kept in the
 * app's "PSPDFKit" shared preferences.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;

public final class Tracing {
    public final SharedPreferences preferences;

    private Tracing(Context context) {
        this.preferences = context.getSharedPreferences("PSPDFKit", Context.MODE_PRIVATE);
    }

    public static Tracing getInstance(Context context) {
        return new Tracing(context.getApplicationContext());
    }
}
