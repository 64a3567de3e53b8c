// Stand-in for the Datadog SDK 1.x (OpenTracing) scope support (not served): the marker its scopes carry.
package o;

public final class ScopeSupport {
    private ScopeSupport() {}

    public interface Marker {
    }
}
