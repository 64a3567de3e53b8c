// Stand-in for the listener that o/AnimatorController.java keeps (library type, not served).
package o;

public interface ControllerListener {
}
