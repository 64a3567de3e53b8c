/*
 * Stand-in for PSPDFKit's WidgetAnnotation of a form element (renamed o.FormWidget, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

public class FormWidget {

    private final com.pspdfkit.internal.jni.NativeFormControl nativeFormControl = new com.pspdfkit.internal.jni.NativeFormControl();

    /** The widget's native form control. */
    public com.pspdfkit.internal.jni.NativeFormControl getNativeFormControl() {
        return nativeFormControl;
    }
}
