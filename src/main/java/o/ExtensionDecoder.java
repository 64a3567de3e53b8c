package o;

/**
 * Reads the 2- or 5-digit extension that may follow a UPC/EAN code; made with each
 * {@link BarcodePatterns} reader.
 */
final class ExtensionDecoder {
    ExtensionDecoder() {
    }
}
