// Stand-in for the error catalog interface of app/StaticErrorCatalog.java (library type, not
// served).
package app;

import java.util.List;

public interface ErrorCatalog {
    List<ErrorEntry> getErrors();

    ErrorTypeInfo findType(String eventType);
}
