/*
 * Stand-in for PSPDFKit's RadioButtonFormField, the field of a group of radio buttons (renamed o.RadioButtonGroup, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

import com.pspdfkit.internal.jni.NativeFormField;

public class RadioButtonGroup extends ButtonGroup {
    protected RadioButtonGroup(int index, NativeFormField nativeFormField) {
        super(index, nativeFormField);
    }
}
