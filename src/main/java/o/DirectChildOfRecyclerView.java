/*
 * Empty subclass of ScopedLayout that adds no members of its own.
 */
package o;

public class DirectChildOfRecyclerView extends ScopedLayout {
}
