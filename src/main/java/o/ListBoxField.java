/*
 * List-box form element that reports FormType.LISTBOX and returns its group, cast to ListBoxGroup,
 * as its parent.
 */
package o;

import com.pspdfkit.forms.FormType;

public final class ListBoxField extends ChoiceElement
{
    ListBoxField(final ListBoxGroup parent, final FormWidget widget) {
        super(parent, widget);
    }
    
    @Override
    public final FormType getFormType() {
        return FormType.LISTBOX;
    }
    
    @Override
    public final NativeFormFieldWrapper getParent() {
        return (ListBoxGroup)super.getGroup();
    }
}
