/*
 * Holds the bar-width tables and the check-digit test for a one-dimensional barcode reader built
 * on ZXing's OneDReader. There are three tables: the edge and center guard widths, ten
 * four-element digit width patterns, and a twenty-entry table filled once by the static
 * initializer with the ten patterns and then their reversals. passesLuhn validates an all-digit
 * string with a weight-3/weight-1 mod-10 sum.
 */
package o;

import com.google.zxing.FormatException;
import com.google.zxing.oned.OneDReader;

public abstract class BarcodePatterns extends OneDReader {
    static final int[] EDGE_BARS = new int[]{1, 1, 1};
    static final int[][] DIGIT_PATTERNS = new int[][]{new int[]{3, 2, 1, 1}, new int[]{2, 2, 2, 1}, new int[]{2, 1, 2, 2}, new int[]{1, 4, 1, 1}, new int[]{1, 1, 3, 2}, new int[]{1, 2, 3, 1}, new int[]{1, 1, 1, 4}, new int[]{1, 3, 1, 2}, new int[]{1, 2, 1, 3}, new int[]{3, 1, 1, 2}};
    static final int[] CENTER_BARS = new int[]{1, 1, 1, 1, 1};
    static final int[][] ALL_DIGIT_PATTERNS = new int[20][];

    // Mod-10 check: digits at odd positions from the right count three times
    static boolean passesLuhn(CharSequence charSequence) throws FormatException {
        int length = charSequence.length();
        // An empty sequence fails the check rather than throwing.
        if (length == 0) {
            return false;
        }
        int i = 0;
        // Every second digit, starting one left of the rightmost, is summed and tripled; the rest
        // are added once. For "17", 1 gives 3, then 3+7=10, which passes. Any non-digit character
        // throws FormatException.
        for (int i2 = length - 2; i2 >= 0; i2 -= 2) {
            int charAt = charSequence.charAt(i2) - 48;
            if (charAt < 0 || charAt > 9) {
                throw FormatException.getFormatInstance();
            }
            i += charAt;
        }
        i *= 3;
        for (int i3 = length - 1; i3 >= 0; i3 -= 2) {
            int charAt2 = charSequence.charAt(i3) - 48;
            if (charAt2 < 0 || charAt2 > 9) {
                throw FormatException.getFormatInstance();
            }
            i += charAt2;
        }
        if (i % 10 == 0) {
            return true;
        }
        return false;
    }

    protected BarcodePatterns() {
        new ExtensionDecoder();
    }

    static {
        // Second half holds the digit patterns mirrored
        System.arraycopy(DIGIT_PATTERNS, 0, ALL_DIGIT_PATTERNS, 0, 10);
        // Index i holds DIGIT_PATTERNS[i-10] reversed, so index 10 is {1,1,2,3} and index 13 is
        // {1,1,4,1}.
        for (int i = 10; i < 20; i++) {
            int[] iArr = DIGIT_PATTERNS[i - 10];
            int length = iArr.length;
            int[] iArr2 = new int[length];
            for (int i2 = 0; i2 < length; i2++) {
                iArr2[i2] = iArr[length - i2 - 1];
            }
            ALL_DIGIT_PATTERNS[i] = iArr2;
        }
    }
}
