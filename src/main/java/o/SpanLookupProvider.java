/*
 * Abstract source of SpanLookup objects, which subclasses supply as a list.
 */
package o;

import java.util.List;

public abstract class SpanLookupProvider {
    public abstract List<SpanLookup> getLookups();
}
