/*
 * Stand-in for PSPDFKit's com.pspdfkit.forms.ComboBoxFormField (named o.ComboBoxField in the tree, defined nowhere)
 * (PSPDFKit SDK, not served here): the choice field of o.ComboBoxElement, as o.ListBoxGroup is for list boxes.
 */
package o;

import com.pspdfkit.internal.jni.NativeFormField;

public final class ComboBoxField extends ChoiceField {
    ComboBoxField(int index, NativeFormField nativeFormField) {
        super(index, nativeFormField);
    }
}
