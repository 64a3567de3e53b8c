// Stand-in for the named key base of app/IntegerKey.java (library type, not served): holds the name.
package app;

public class NamedKey<T> {
    public final String name;

    public NamedKey(String name) {
        this.name = name;
    }
}
