/*
 * Stand-in for the obfuscator's runtime class o.ClassTable (defined nowhere in the tree; the protected
 * build supplies it from hidden code). It decodes nothing: every lookup fails with IllegalStateException, which the
 * callers' catch blocks receive as they would a missing class.
 */
package o;

public final class ClassTable {
    private ClassTable() {
    }

    /** Looks up a hidden class by its table position; the table is empty, so this always fails. */
    public static Object lookup(int index, char key, int length) {
        throw new IllegalStateException("hidden class table is empty");
    }

    /** Looks up a hidden class by its table position; the table is empty, so this always fails. */
    public static Object read(int index, char key, int length) {
        throw new IllegalStateException("hidden class table is empty");
    }
}
