package o;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

/**
 * <p>Implementations of this interface can encode an arbitrary string into an 2D matrix
 * representation.</p>
 */
public interface BarcodeWriter {

  /**
   * Each implementation decides which formats and hints it accepts; encoding failures surface as
   * the checked WriterException.
   */
  BitMatrix encode(String contents,
                   BarcodeFormat format,
                   int width,
                   int height,
                   Map<EncodeHintType,?> hints) throws WriterException;

}
