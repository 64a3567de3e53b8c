package o;

import com.pspdfkit.internal.jni.NativeFormField;
import com.pspdfkit.internal.ld;
import com.pspdfkit.signatures.DigitalSignatureInfo;

import java.util.List;

public class DigitalSignatureFormField extends NativeFormFieldWrapper {
    public DigitalSignatureInfo signatureInfo;

    DigitalSignatureFormField(ld pdfDocumentSource, int i, NativeFormField nativeFormField) {
        super(i, nativeFormField);
        this.signatureInfo = new DigitalSignatureInfo(pdfDocumentSource, i, nativeFormField);
    }

    @Override // o.NativeFormFieldWrapper
    public final List<? extends FormElementBase> getFormElements() {
        return (List<? extends FormElementBase>) super.getFormElements();
    }
}
