// Stand-in for the transformation type that o/RequestAttributes.java lists (library type, not served).
package o;

public interface IntakeUrlSetter {
}
