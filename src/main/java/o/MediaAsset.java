/*
 * Contract for a sized, titled media item that is read in byte ranges and then released.
 */
package o;

public interface MediaAsset {
    public static final byte[] EMPTY = new byte[0];

    String getTitle();

    String getUid();

    long getSize();

    byte[] readRange(long pos, long amt);

    void release();
}
