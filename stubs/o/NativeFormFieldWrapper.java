/*
 * Stand-in for PSPDFKit's com.pspdfkit.forms.FormField over its native field (renamed o.NativeFormFieldWrapper, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

import com.pspdfkit.internal.jni.NativeFormField;

import java.util.ArrayList;
import java.util.List;

public abstract class NativeFormFieldWrapper {
    public final NativeFormField nativeFormField;
    private final List<FormElementBase> formElements = new ArrayList<>();

    protected NativeFormFieldWrapper(int index, NativeFormField nativeFormField) {
        this.nativeFormField = nativeFormField;
    }

    public List<? extends FormElementBase> getFormElements() {
        return formElements;
    }
}
