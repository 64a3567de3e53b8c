// Stand-in for the lookup type that o/SpanLookupProvider.java lists (library type, not served).
package o;

public interface SpanLookup {
}
