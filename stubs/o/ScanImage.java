/*
 * Stand-in for CameraX's ImageProxy (camera-core is not served), under the tree's name o.ScanImage:
 * one camera frame, of which the luminance (Y) plane is kept.
 */
package o;

public final class ScanImage implements AutoCloseable {
    private final byte[] luminance;
    private final int rowStride;
    private final int width;
    private final int height;

    public ScanImage(byte[] luminance, int rowStride, int width, int height) {
        this.luminance = luminance;
        this.rowStride = rowStride;
        this.width = width;
        this.height = height;
    }

    public byte[] getLuminance() {
        return luminance;
    }

    public int getRowStride() {
        return rowStride;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public void close() {
    }
}
