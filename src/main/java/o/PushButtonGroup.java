/*
 * Push-button group built from an int and a native form field; getItems narrows the superclass
 * list to PushButtonField by unchecked cast.
 */
package o;

import com.pspdfkit.internal.jni.NativeFormField;

import java.util.List;

public final class PushButtonGroup extends ButtonGroup
{
    PushButtonGroup(final int n, final NativeFormField nativeFormField) {
        super(n, nativeFormField);
    }
    
    @Override
    public final List<? extends PushButtonField> getItems() {
        return (List<? extends PushButtonField>) super.getItems();
    }
}
