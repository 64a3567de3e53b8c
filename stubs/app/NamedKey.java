// Stand-in for the named key base of app/IntegerKey.java (library type, not served); nothing reads its name.
package app;

public class NamedKey<T> {
    public NamedKey(String name) {
    }
}
