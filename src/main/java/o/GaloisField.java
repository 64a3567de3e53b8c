/*
 * Builds exponent and logarithm tables for a binary Galois field of the given size from its
 * reducing polynomial, so that multiply can turn a product into a sum of logarithms. The
 * constructor fills both tables before it builds the zero polynomial, so GaloisPolynomial receives
 * a field whose tables are ready.
 */
package o;

public final class GaloisField {
    public static final GaloisField GF_4096 = new GaloisField(4201, 4096, 1);
    public static final GaloisField GF_1024 = new GaloisField(1033, 1024, 1);
    public static final GaloisField GF_64 = new GaloisField(67, 64, 1);
    public static final GaloisField GF_16 = new GaloisField(19, 16, 1);
    public static final GaloisField GF_256_ZERO_BASE = new GaloisField(285, 256, 0);
    public static final GaloisField GF_256 = new GaloisField(301, 256, 1);
    private final int primitivePoly;
    final int size;
    final int generatorBase;
    final int[] expTable;
    final int[] logTable;
    final GaloisPolynomial zeroField;

    private GaloisField(int primitive, int size2, int b) {
        this.primitivePoly = primitive;
        this.size = size2;
        this.generatorBase = b;
        // expTable[i] holds the generator raised to i; logTable maps each nonzero value back to
        // that exponent.
        this.expTable = new int[size2];
        this.logTable = new int[size2];
        int x = 1;
        for (int i = 0; i < size2; i++) {
            this.expTable[i] = x;
            x <<= 1;
            // A shift that reaches size is reduced by XOR with the polynomial and masked back into
            // range, e.g. in GF_16 the value 8 shifts to 16, and 16^19 masked with 15 gives 3.
            if (x >= size2) {
                x = (x ^ primitive) & (size2 - 1);
            }
        }
        // For a primitive polynomial the entry at size-1 wraps back to 1, so stopping before it
        // keeps log(1) at 0.
        for (int i2 = 0; i2 < size2 - 1; i2++) {
            this.logTable[this.expTable[i2]] = i2;
        }
        int[] iArr = {0};
        this.zeroField = new GaloisPolynomial(this, iArr);
        // the polynomial "1" is built but not kept
        int[] iArr2 = {1};
        new GaloisPolynomial(this, iArr2);
    }

    final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        int[] iArr = this.expTable;
        int[] iArr2 = this.logTable;
        // Logarithms add modulo size-1, the order of the nonzero values; in GF_16, 2*8 gives
        // exp[(1+3)%15] = exp[4] = 3.
        return iArr[(iArr2[a] + iArr2[b]) % (this.size - 1)];
    }

    @Override
    public final String toString() {
        return "GF(0x" + Integer.toHexString(this.primitivePoly) + ',' + this.size + ')';
    }

    // addition and subtraction are both XOR in GF(2^n)
    static int add(int a, int b) {
        return a ^ b;
    }
}
