// Stand-in for the base interface of app/PreviewAware.java (library type, not served).
package app;

public interface BaseComponent {
}
