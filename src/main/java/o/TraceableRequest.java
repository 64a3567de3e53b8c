/*
 * Request element that sends a visitor to the visit overload for its own type.
 */
package o;

public final class TraceableRequest extends RequestElement {
    @Override
    public final void accept(RequestVisitor requestVisitor) {
        requestVisitor.visit(this);
    }
}
