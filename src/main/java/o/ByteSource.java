/*
 * Declares a source that can hand over its content as a byte array.
 */
package o;

public interface ByteSource {
    byte[] toBytes();
}
