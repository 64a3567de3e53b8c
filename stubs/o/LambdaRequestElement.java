// Stand-in for the visitable element base of o/ReadRequestLambda.java.
package o;

public abstract class LambdaRequestElement {
    public abstract void accept(RequestVisitor visitor);
}
