// Stand-in for the visitable base of o/StartVisitable.java (library type, not served).
package o;

public abstract class Visitable {
    public abstract void accept(StartVisitor visitor);
}
