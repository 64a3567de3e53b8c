/*
 * Stand-in for PSPDFKit's com.pspdfkit.forms.ChoiceFormElement (renamed o.ChoiceElement, defined nowhere)
 * (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

import com.pspdfkit.forms.FormType;

public abstract class ChoiceElement extends FormElementBase {
    private final ChoiceField group;
    public final FormWidget widget;

    protected ChoiceElement(ChoiceField group, FormWidget widget) {
        this.group = group;
        this.widget = widget;
    }

    public abstract FormType getFormType();

    /** The choice form field this element belongs to. */
    public NativeFormFieldWrapper getParent() {
        return group;
    }

    public ChoiceField getGroup() {
        return group;
    }
}
