// Stand-in for the listener type of app/ContentController.java (library type, not served).
package app;

public interface ContentListener {
}
