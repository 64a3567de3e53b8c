/*
 * Abstract node that sends visitors to visitElement; subclasses cannot override accept.
 */
package o;

public abstract class Element extends Node {
    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visitElement(this);
    }
}
