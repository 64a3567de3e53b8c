// Stand-in for the state type of app/ContentController.java (library type, not served).
package app;

public interface HandlerState {
}
