package app;

import com.pspdfkit.internal.ik;
import com.pspdfkit.signatures.BiometricSignatureData;
import com.pspdfkit.signatures.SignatureAppearance;
import com.pspdfkit.signatures.SignatureMetadata;

import java.io.OutputStream;

public class SigningOptions
{
  public SignatureField formField;
  public OutputStream destination;
  public BiometricSignatureData biometricSignatureData;
  public SignatureAppearance appearance;
  public SignatureMetadata metadata;
  public SignatureContentSource signatureContents;
  public Integer integerOption;

  public SigningOptions(SignatureField formField, OutputStream destination, BiometricSignatureData biometricSignatureData, SignatureAppearance appearance, SignatureMetadata metadata, SignatureContentSource signatureContents, Integer integerOption) {
    this(biometricSignatureData, signatureContents);
    this.formField = formField;
    this.destination = destination;
    this.biometricSignatureData = biometricSignatureData;
    this.appearance = appearance;
    this.metadata = metadata;
    this.signatureContents = signatureContents;
    this.integerOption = integerOption;
  }

  private SigningOptions(BiometricSignatureData biometricSignatureData, SignatureContentSource signatureContents) {
    ik.b(signatureContents == null || biometricSignatureData == null, "signatureContents and biometricSignatureData can't be used together.");
  }
  
  public static final class Builder
  {
    public final SignatureField signatureFormField;
    public final OutputStream destination;
    public BiometricSignatureData biometricSignatureData;
    public SignatureContentSource signatureContents;
    public SignatureAppearance signatureAppearance;
    
    public Builder(SignatureField signatureFormField, OutputStream destination)
    {
      ik.a(signatureFormField, "signatureFormField");
      ik.a(destination, "destination");
      this.signatureFormField = signatureFormField;
      this.destination = destination;
    }
    
    public SignatureMetadata signatureMetadata;
    
    public Integer integerOption;
  }
}
