// Stand-in for the result type of o/Writable.java (library type, not served).
package o;

public interface WriteResult {
}
