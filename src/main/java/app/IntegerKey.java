/*
 * A NamedKey for Integer values, created from its name string.
 */
package app;

public class IntegerKey extends NamedKey<Integer> {
    public IntegerKey(final String s) {
        super(s);
    }
}
