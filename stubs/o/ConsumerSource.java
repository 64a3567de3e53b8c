// Stand-in for the first argument type of o/TriConsumer.java (library type, not served).
package o;

public interface ConsumerSource {
}
