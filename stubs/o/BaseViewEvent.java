// Stand-in for the base class of o/ViewStateEvent.java (library type, not served).
package o;

public class BaseViewEvent {
}
