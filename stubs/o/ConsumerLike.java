// Stand-in for the consumer interface of o/FlagConsumer.java (library type, not served).
package o;

public interface ConsumerLike {
    void accept(Object value);
}
