// Stand-in for the string consumer that o/StringAction.java hands its value to (library type, not
// served).
package o;

public interface StringSink {
    void accept(String value);
}
