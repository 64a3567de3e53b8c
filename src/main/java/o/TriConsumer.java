/*
 * Callback taking a source, a value and options, returning nothing.
 */
package o;

public interface TriConsumer {
   void accept(ConsumerSource source, ConsumerValue value, ConsumerOptions options);
}
