// Stand-in for the handler type that o/ContextMenuRegistry.java registers (library type, not served).
package o;

public interface ContextMenuHandler {
}
