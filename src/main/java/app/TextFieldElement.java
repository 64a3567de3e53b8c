/*
 * Form element for a text field. It answers each query by reading the text flags or editing
 * contents of the formField inside its TextFieldModel, casting getField() to the type the
 * constructor accepts. Nothing is cached, so each call reads the field's current state.
 */
package app;

import com.pspdfkit.forms.FormType;
import com.pspdfkit.internal.jni.NativeFormTextFlags;

public class TextFieldElement extends FieldElementBase {
    TextFieldElement(TextFieldModel field, WidgetModel mediaItem) {
        super(field, mediaItem);
    }

    public final boolean isPassword() {
        return ((TextFieldModel) super.getField()).formField.getTextFlags().contains(NativeFormTextFlags.PASSWORD);
    }

    @Override
    public final FormType getType() {
        return FormType.TEXT;
    }

    /**
     * These checks are inverted: scrolling and spell checking count as enabled unless the
     * DO_NOT_SCROLL or DO_NOT_SPELL_CHECK flag is present.
     */
    public final boolean isScrollable() {
        return !((TextFieldModel) super.getField()).formField.getTextFlags().contains(NativeFormTextFlags.DO_NOT_SCROLL);
    }

    public final boolean isSpellCheckEnabled() {
        return !((TextFieldModel) super.getField()).formField.getTextFlags().contains(NativeFormTextFlags.DO_NOT_SPELL_CHECK);
    }

    public final boolean isMultiLine() {
        return ((TextFieldModel) super.getField()).formField.getTextFlags().contains(NativeFormTextFlags.MULTI_LINE);
    }

    /**
     * Returns the native field's editing contents rather than a stored value.
     */
    public final String getContents() {
        return ((TextFieldModel) super.getField()).formField.getNativeFormField().getEditingContents();
    }

    public final TextFieldModel getTarget() {
        return (TextFieldModel) super.getField();
    }
}
