package o;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.aztec.encoder.Encoder;
import com.google.zxing.common.BitMatrix;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * This object renders an Aztec code as a {@link BitMatrix}.
 */
public final class AztecWriter implements BarcodeWriter {

  private static final Charset DEFAULT_CHARSET = Charset.forName("ISO-8859-1");

  /**
   * @param contents The contents to encode in the barcode
   * @param format The barcode format to generate, should be AZTEC
   * @param width The preferred width in pixels
   * @param height The preferred height in pixels
   * @param hints Optional character set, error correction percentage and layer count
   *
   * @return {@link BitMatrix} representing a matrix of black/white pixels
   */
  @Override
  public final BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) {
    Charset charset = null;
    Number eccPercentHint = null;
    Number aztecLayerHint = null;
    if (hints != null) {
      String characterSetName = (String) hints.get(EncodeHintType.CHARACTER_SET);
      if (characterSetName != null) {
        charset = Charset.forName(characterSetName);
      }
      eccPercentHint = (Number) hints.get(EncodeHintType.ERROR_CORRECTION);
      aztecLayerHint = (Number) hints.get(EncodeHintType.AZTEC_LAYERS);
    }
    // Text is encoded as ISO-8859-1 unless a character set hint is given.
    if (charset == null) {
      charset = DEFAULT_CHARSET;
    }
    // Defaults to 33 percent error correction and a layer count of 0 when no hints are given.
    int eccPercent = eccPercentHint == null ? 33 : eccPercentHint.intValue();
    int layers = aztecLayerHint == null ? 0 : aztecLayerHint.intValue();
    if (format != BarcodeFormat.AZTEC) {
      throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
    }
    BitMatrix originalMatrix = Encoder.encode(contents.getBytes(charset), eccPercent, layers).getMatrix();
    if (originalMatrix == null) {
      throw new IllegalStateException();
    }
    int originalWidth = originalMatrix.getWidth();
    int originalHeight = originalMatrix.getHeight();
    // The output is never smaller than the encoded symbol, even if a smaller size is requested.
    int requestedWidth = Math.max(width, originalWidth);
    int requestedHeight = Math.max(height, originalHeight);
    // One integer scale for both axes keeps modules square. With a 15x15 symbol and a 100x80
    // request, the scale is min(6, 5) = 5. The symbol is drawn at 75x75 with margins of 12 left
    // and 2 top.
    int scaleX = Math.min(requestedWidth / originalWidth, requestedHeight / originalHeight);
    int scaledWidth = originalWidth * scaleX;
    int scaledHeight = originalHeight * scaleX;
    int marginLeft = (requestedWidth - scaledWidth) / 2;
    int marginTop = (requestedHeight - scaledHeight) / 2;
    BitMatrix matrix = new BitMatrix(requestedWidth, requestedHeight);
    // Each set module becomes a scaleX by scaleX block, and the margins stay blank.
    for (int originalY = 0, outputY = marginTop; originalY < originalHeight; originalY++, outputY += scaleX) {
      for (int originalX = 0, outputX = marginLeft; originalX < originalWidth; originalX++, outputX += scaleX) {
        if (originalMatrix.get(originalX, originalY)) {
          matrix.setRegion(outputX, outputY, scaleX, scaleX);
        }
      }
    }
    return matrix;
  }
}
