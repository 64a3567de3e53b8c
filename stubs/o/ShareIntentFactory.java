/*
 * Stand-in for PSPDFKit's share intent helper (renamed o.ShareIntentFactory in the tree, defined nowhere) (PSPDFKit
 * SDK, not served here): only the members the tree's code calls.
 */
package o;

import android.content.Intent;

public final class ShareIntentFactory {
    private ShareIntentFactory() {
    }

    /** An intent sending the plain text. */
    public static Intent createTextShareIntent(String text) {
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
    }
}
