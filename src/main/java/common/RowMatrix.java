/*
 * Holds a fixed number of byte-row buffers and scales them by integer factors into a
 * two-dimensional byte array.
 */
package common;

import java.lang.reflect.Array;

public final class RowMatrix {
    final MatrixRow[] segments;
    private final int stride;
    private final int count;
    int last;

    public RowMatrix(int rows, int columns) {
        this.segments = new MatrixRow[rows];
        for (int row = 0; row < rows; row++) {
            // Each row buffer holds (columns + 4) * 17 + 1 bytes; for example, 2 columns give 103
            // bytes.
            this.segments[row] = new MatrixRow((columns + 4) * 17 + 1);
        }
        this.stride = columns * 17;
        this.count = rows;
        this.last = -1;
    }

    // Widens every row by xScale and repeats it yScale times, filling the result from the bottom up.
    public final byte[][] expand(int xScale, int yScale) {
        byte[][] scaled = (byte[][]) Array.newInstance(byte.class, new int[]{this.count * yScale, this.stride * xScale});
        int total = this.count * yScale;
        for (int i = 0; i < total; i++) {
            byte[] source = this.segments[i / yScale].bytes;
            byte[] target = new byte[(source.length * xScale)];
            for (int j = 0; j < target.length; j++) {
                target[j] = source[j / xScale];
            }
            // Reversing the index puts source row 0 at the bottom; for example, with count 2 and
            // yScale 2, i=0 and i=1 copy row 0 into output rows 3 and 2.
            scaled[(total - i) - 1] = target;
        }
        return scaled;
    }
}
