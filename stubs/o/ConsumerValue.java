// Stand-in for the second argument type of o/TriConsumer.java (library type, not served).
package o;

public interface ConsumerValue {
}
