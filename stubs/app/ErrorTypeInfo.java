// Stand-in for the type info of app/ErrorCatalog.java (library type, not served).
package app;

public interface ErrorTypeInfo {
}
