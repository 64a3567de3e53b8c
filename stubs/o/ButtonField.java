/*
 * Stand-in for PSPDFKit's ButtonFormElement (renamed o.ButtonField, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

import com.pspdfkit.forms.FormType;

public abstract class ButtonField extends FormElementBase {
    public final ButtonGroup parent;
    public final FormWidget widget;

    protected ButtonField(ButtonGroup parent, FormWidget widget) {
        this.parent = parent;
        this.widget = widget;
    }

    public abstract FormType getFormType();
}
