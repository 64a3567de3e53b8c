package common;

/**
 * One row of a {@link RowMatrix}: a module (bar or space) a byte.
 */
final class MatrixRow {
    final byte[] bytes;

    MatrixRow(int width) {
        this.bytes = new byte[width];
    }
}
