/*
 * Stand-in for PSPDFKit's com.pspdfkit.forms.FormOption (named o.FormOptionEntry in the tree, defined nowhere)
 * (PSPDFKit SDK, not served here): a choice's label and value, read from its native option.
 */
package o;

import com.pspdfkit.internal.jni.NativeFormOption;

public class FormOptionEntry {
    public final String label;
    public final String value;

    public FormOptionEntry(NativeFormOption option) {
        this.label = option.getLabel();
        this.value = option.getValue();
    }
}
