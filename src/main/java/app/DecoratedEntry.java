/*
 * Base for entries that supply a name and a left decoration.
 */
package app;

public abstract class DecoratedEntry {
    public abstract String getName();

    public abstract Decoration getLeftDecoration();
}
