/*
 * Single-method contract for objects that produce a WriteResult from write().
 */
package o;

public interface Writable {

    WriteResult write();
}
