// Stand-in for the view type of app/ContentController.java (library type, not served).
package app;

public interface ContentView {
}
