// Stand-in for the listener key of o/PromptFilter.java (library type, not served): wraps an object.
package o;

public final class ListenerKey {
    private final Object value;

    private ListenerKey(Object value) {
        this.value = value;
    }

    public static ListenerKey of(Object value) {
        return new ListenerKey(value);
    }
}
