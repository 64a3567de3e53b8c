// Stand-in for the base class of app/AtomicCounter.java (a library counter holder; no served
// artifact holds it). AtomicCounter uses none of its members.
package app;

public abstract class CounterBase {
}
