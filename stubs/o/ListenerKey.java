// Stand-in for the listener key of o/PromptFilter.java (library type, not served); nothing reads the object back.
package o;

public final class ListenerKey {
    private ListenerKey() {
    }

    public static ListenerKey of(Object value) {
        return new ListenerKey();
    }
}
