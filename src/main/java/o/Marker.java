/*
 * Abstract base type with only a public no-argument constructor.
 */
package o;

public abstract class Marker {
    public Marker() {
    }
}
