/*
 * A lambda request element that accept dispatches to visitReadRequestLambda.
 */
package o;

public class ReadRequestLambda extends LambdaRequestElement {
    @Override
    public final void accept(RequestVisitor visitor) {
        visitor.visitReadRequestLambda(this);
    }
}
