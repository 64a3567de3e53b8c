/*
 * Node with a mutable public name, sent to visitors through visitNamed.
 */
package o;

public class NamedElement extends Node {
    public String name;

    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visitNamed(this);
    }
}
