/*
 * A Collection that can also hand out its elements as a Set.
 */
package o;

import java.util.Collection;
import java.util.Set;

public interface SetBackedCollection<E> extends Collection<E> {
   Set<E> asSet();
}
