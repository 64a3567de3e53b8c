/*
 * Stand-in for PSPDFKit's ButtonFormField, the field of a group of buttons (renamed o.ButtonGroup, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

import com.pspdfkit.internal.jni.NativeFormField;

import java.util.ArrayList;
import java.util.List;

public abstract class ButtonGroup extends NativeFormFieldWrapper {
    private final List<ButtonField> items = new ArrayList<>();

    protected ButtonGroup(int index, NativeFormField nativeFormField) {
        super(index, nativeFormField);
    }

    public List<? extends ButtonField> getItems() {
        return items;
    }
}
