// Stand-in for the interface of app/NamedAttributes.java (library type, not served).
package app;

public interface ValueSource {
    String getPrimaryValue();

    String getSecondaryValue();
}
