/*
 * Single-method predicate telling its caller whether something should be removed.
 */
package o;

public interface RemovalCheck {
    boolean shouldRemove();
}
