/*
 * Stand-in for PSPDFKit's TextFormField (renamed app.TextFieldModel, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package app;

import com.pspdfkit.internal.jni.NativeFormField;
import com.pspdfkit.internal.jni.NativeFormTextFlags;

import java.util.EnumSet;

public class TextFieldModel extends FieldModel {
    /** The field's native side. */
    public static class Core {
        private final NativeFormField nativeFormField;
        private final EnumSet<NativeFormTextFlags> textFlags;

        public Core(NativeFormField nativeFormField, EnumSet<NativeFormTextFlags> textFlags) {
            this.nativeFormField = nativeFormField;
            this.textFlags = textFlags;
        }

        public EnumSet<NativeFormTextFlags> getTextFlags() {
            return textFlags;
        }

        public NativeFormField getNativeFormField() {
            return nativeFormField;
        }
    }

    public final Core formField;

    public TextFieldModel(Core formField) {
        this.formField = formField;
    }
}
