/*
 * Stateless ScopeSupport.Marker shared through the INSTANCE singleton.
 */
package o;

public final class EmptyMarker implements ScopeSupport.Marker {
    public static final EmptyMarker INSTANCE = new EmptyMarker();
}
