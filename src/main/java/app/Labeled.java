/*
 * Contract for objects that expose a string label.
 */
package app;

public interface Labeled {
    String label();
}
