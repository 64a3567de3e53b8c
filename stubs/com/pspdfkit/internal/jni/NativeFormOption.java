/*
 * Stand-in for PSPDFKit's native form option (com.pspdfkit.internal.jni.NativeFormOption) (PSPDFKit SDK, not served
 * here): one choice of a list or combo box, its label and value.
 */
package com.pspdfkit.internal.jni;

public class NativeFormOption {
    private final String label;
    private final String value;

    public NativeFormOption(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
