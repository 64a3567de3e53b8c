// Stand-in for the function interface of o/StringAction.java (library type, not served).
package o;

public interface ObjectFunction {
    Object apply(Object value);
}
