// Stand-in for the click target of o/ClickDelegate.java (library type, not served): handleClick is
// the static entry the listener calls.
package o;

public abstract class ClickTarget {
    public abstract void onClick();

    public static void handleClick(ClickTarget target) {
        target.onClick();
    }
}
