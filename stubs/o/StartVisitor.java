// Stand-in for the visitor of o/StartVisitable.java (library type, not served).
package o;

public interface StartVisitor {
    void visit(StartVisitable visitable);
}
