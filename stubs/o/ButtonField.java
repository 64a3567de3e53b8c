/*
 * Stand-in for PSPDFKit's ButtonFormElement (renamed o.ButtonField, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

import com.pspdfkit.forms.FormType;

public abstract class ButtonField extends FormElementBase {
    protected ButtonField(ButtonGroup parent, FormWidget widget) {
    }

    public abstract FormType getFormType();
}
