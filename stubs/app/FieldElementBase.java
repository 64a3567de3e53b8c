/*
 * Stand-in for PSPDFKit's com.pspdfkit.forms.FormElement (renamed app.FieldElementBase, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package app;

import com.pspdfkit.forms.FormType;

public abstract class FieldElementBase {
    private final FieldModel field;

    protected FieldElementBase(FieldModel field, WidgetModel widget) {
        this.field = field;
    }

    public FieldModel getField() {
        return field;
    }

    public abstract FormType getType();
}
