/*
 * List-box field group built from an int and a native form field; getFormElements narrows the
 * superclass list to ListBoxField by unchecked cast.
 */
package o;

import com.pspdfkit.internal.jni.NativeFormField;

import java.util.List;

public final class ListBoxGroup extends ChoiceField
{
    ListBoxGroup(final int n, final NativeFormField nativeFormField) {
        super(n, nativeFormField);
    }
    
    @Override
    public final List<? extends ListBoxField> getFormElements() {
        return (List<? extends ListBoxField>) super.getFormElements();
    }
}
