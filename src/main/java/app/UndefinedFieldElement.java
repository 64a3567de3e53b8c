/*
 * Form element for fields of undefined type; it adds nothing to FieldElementBase except reporting
 * FormType.UNDEFINED.
 */
package app;

import com.pspdfkit.forms.FormType;

public final class UndefinedFieldElement extends FieldElementBase {
    UndefinedFieldElement(UndefinedFieldModel field, WidgetModel mediaItem) {
        super(field, mediaItem);
    }

    @Override
    public final FormType getType() {
        return FormType.UNDEFINED;
    }
}
