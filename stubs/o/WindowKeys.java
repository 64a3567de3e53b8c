// Stand-in for the window key type that o/BinderKey.java and o/WindowIdKey.java implement
// (androidx.transition internals, not exposed by the served artifact).
package o;

final class WindowKeys {
    private WindowKeys() {
    }

    interface Key {
    }
}
