/*
 * A request element with a count field; accept dispatches to visitReadRequest.
 */
package o;

public class ReadRequest extends RequestElement {
    public int count;

    @Override
    public final void accept(RequestVisitor visitor) {
        visitor.visitReadRequest(this);
    }
}
