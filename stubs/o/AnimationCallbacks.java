// Stand-in for the callback type that o/AnimatorController.java starts with (library type, not
// served).
package o;

public final class AnimationCallbacks {
    private AnimationCallbacks() {
    }

    public interface Listener {
    }
}
