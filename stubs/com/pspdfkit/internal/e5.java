/*
 * Stand-in for PSPDFKit's obfuscated clipboard helper com.pspdfkit.internal.e5 (PSPDFKit SDK, not served here):
 * only the members the tree's code calls.
 */
package com.pspdfkit.internal;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

public final class e5 {
    private e5() {
    }

    /** Puts the text on the clipboard under the label and tells the user with the message. */
    public static void a(String text, String label, Context context, int messageRes) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show();
    }
}
