// Stand-in for the third argument type of o/TriConsumer.java (library type, not served).
package o;

public interface ConsumerOptions {
}
