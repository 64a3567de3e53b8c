/*
 * Stand-in for PSPDFKit's native form control (com.pspdfkit.internal.jni.NativeFormControl) (PSPDFKit SDK, not
 * served here): only the members the tree's code calls. No PDF engine fills it, so it has no options.
 */
package com.pspdfkit.internal.jni;

import java.util.ArrayList;
import java.util.List;

public class NativeFormControl {
    private final List<NativeFormOption> options = new ArrayList<>();

    public List<NativeFormOption> getOptions() {
        return options;
    }

    private String customValue;

    /** The value typed into an editable choice field, or null. */
    public String getCustomValue() {
        return customValue;
    }

    public void setCustomValue(String customValue) {
        this.customValue = customValue;
    }
}
