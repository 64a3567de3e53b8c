/*
 * Stand-in for PSPDFKit's com.pspdfkit.forms.FormOption (named o.FormOptionEntry in the tree, defined nowhere)
 * (PSPDFKit SDK, not served here): a choice of its native option (nothing reads its label or value back).
 */
package o;

import com.pspdfkit.internal.jni.NativeFormOption;

public class FormOptionEntry {
    public FormOptionEntry(NativeFormOption option) {
    }
}
