/*
 * Base for choice form fields that wrap a native form field; it narrows getFormElements to
 * FormElementBase items by casting the parent's list.
 */
package o;

import com.pspdfkit.internal.jni.NativeFormField;

import java.util.List;

public abstract class ChoiceField extends NativeFormFieldWrapper
{
    ChoiceField(final int index, final NativeFormField nativeFormField) {
        super(index, nativeFormField);
    }
    
    @Override
    public List<? extends FormElementBase> getFormElements() {
        return (List<? extends FormElementBase>)super.getFormElements();
    }
}
