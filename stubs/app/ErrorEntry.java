// Stand-in for the entry type of app/ErrorCatalog.java (library type, not served).
package app;

public interface ErrorEntry {
}
