/*
 * Combo box element of a choice field. Its editable and spell-check states are read from the
 * choice flags of the group's native field, and a custom value is written to the widget's native
 * control only when the EDIT flag is set.
 */
package o;

import com.pspdfkit.forms.FormType;
import com.pspdfkit.internal.jni.NativeFormChoiceFlags;
import com.pspdfkit.internal.jq;

public class ComboBoxElement extends ChoiceElement
{
    ComboBoxElement(final ComboBoxField formField, final FormWidget widget) {
        super(formField, widget);
    }
    
    @Override
    public final FormType getFormType() {
        return FormType.COMBOBOX;
    }
    
    public final boolean isEditable() {
        return getGroup().nativeFormField.getChoiceFlags().contains(NativeFormChoiceFlags.EDIT);
    }
    
    public final boolean isSpellCheckEnabled() {
        // Spell checking counts as on unless DO_NOT_SPELL_CHECK is set, so a field with no choice
        // flags reports true.
        return !getGroup().nativeFormField.getChoiceFlags().contains(NativeFormChoiceFlags.DO_NOT_SPELL_CHECK);
    }
    
    // Only editable combo boxes take a custom value; returns whether the stored value changed.
    public final boolean setValue(final String customValue) {
        if (getGroup().nativeFormField.getChoiceFlags().contains(NativeFormChoiceFlags.EDIT)) {
            if (jq.a(customValue, widget.getNativeFormControl().getCustomValue())) {
                return false;
            }
            widget.getNativeFormControl().setCustomValue(customValue);
            return true;
        }
        return false;
    }
    
    @Override
    public final NativeFormFieldWrapper getParent() {
        // The group is cast to ComboBoxField; a group of any other type throws ClassCastException.
        return (ComboBoxField)super.getGroup();
    }
}
