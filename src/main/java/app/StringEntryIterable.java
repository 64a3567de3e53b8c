/*
 * Iterable over map entries with string keys and string values; iterator is redeclared with that
 * entry type.
 */
package app;

import java.util.Iterator;
import java.util.Map;

public interface StringEntryIterable extends Iterable<Map.Entry<String, String>> {
    @Override
    Iterator<Map.Entry<String, String>> iterator();
}
