/*
 * Stand-in for PSPDFKit's native form field handle (com.pspdfkit.internal.jni.NativeFormField) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package com.pspdfkit.internal.jni;

public class NativeFormField {
    private String editingContents = "";
    private final NativeFormControl nativeFormControl = new NativeFormControl();

    /** The field's form control. */
    public NativeFormControl getNativeFormControl() {
        return nativeFormControl;
    }

    /** The text being edited in the field. */
    public String getEditingContents() {
        return editingContents;
    }

    private final java.util.EnumSet<NativeFormChoiceFlags> choiceFlags = java.util.EnumSet.noneOf(NativeFormChoiceFlags.class);

    /** The choice field's flags. */
    public java.util.EnumSet<NativeFormChoiceFlags> getChoiceFlags() {
        return choiceFlags;
    }
}
