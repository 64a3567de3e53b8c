package o;

import com.pspdfkit.internal.jni.NativeFormField;
import com.pspdfkit.internal.ld;
import com.pspdfkit.signatures.DigitalSignatureInfo;

import java.util.List;

public class DigitalSignatureFormField extends getDEFAULT_CORE_CONFIG$dd_sdk_android_release {
    public DigitalSignatureInfo signatureInfo;

    DigitalSignatureFormField(ld pdfDocumentSource, int i, NativeFormField nativeFormField) {
        super(i, nativeFormField);
        this.signatureInfo = new DigitalSignatureInfo(pdfDocumentSource, i, nativeFormField);
    }

    @Override // o.getDEFAULT_CORE_CONFIG$dd_sdk_android_release
    public final List<? extends getBatchSize> AudioAttributesCompatParcelizer() {
        return (List<? extends getBatchSize>) super.AudioAttributesCompatParcelizer();
    }
}
