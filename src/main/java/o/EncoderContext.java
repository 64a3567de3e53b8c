/*
 * Holds the state of a Data Matrix encoding pass: the input as one char per ISO-8859-1 byte, the
 * codewords built so far, the read position and the chosen symbol, which updateSymbolInfo picks
 * using the shape hint and size bounds.
 */
package o;

import com.google.zxing.Dimension;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.nio.charset.Charset;

public final class EncoderContext {
    public Dimension minSize;
    public int pos;
    public SymbolInfo symbolInfo;
    public final StringBuilder codewords;
    public final String msg;
    public SymbolShapeHint shape;
    public Dimension maxSize;
    public int skipAtEnd;
    public int newEncoding;

    public EncoderContext(String string) {
        int n;
        byte[] byArray = string.getBytes(Charset.forName("ISO-8859-1"));
        StringBuilder stringBuilder = new StringBuilder(byArray.length);
        for (n = 0; n < byArray.length; ++n) {
            char c = (char)(byArray[n] & 255);
            // The ISO-8859-1 encoder turns any character it cannot map into '?', so a '?' the
            // input did not hold means the message is rejected.
            if (c == '?' && string.charAt(n) != '?') {
                throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
            }
            stringBuilder.append(c);
        }
        this.msg = stringBuilder.toString();
        this.shape = SymbolShapeHint.FORCE_NONE;
        this.codewords = new StringBuilder(string.length());
        this.newEncoding = -1;
    }

    public final void updateSymbolInfo(int n) {
        // Lookup runs only when no symbol is set or n no longer fits, so the symbol never shrinks;
        // with capacity 8, n = 5 keeps it and n = 10 picks another.
        if (this.symbolInfo == null || n > this.symbolInfo.getDataCapacity()) {
            this.symbolInfo = SymbolInfo.lookup(n, this.shape, this.minSize, this.maxSize, true);
        }
    }
}
