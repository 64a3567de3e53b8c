// Stand-in for the click target of o/ViewClickListener.java (library type, not served).
package o;

public interface ViewActionHandler {
    void dispatchClick();
}
