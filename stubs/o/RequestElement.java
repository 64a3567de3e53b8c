// Stand-in for the visitable element base (a renamed commonmark-style node) of o/ReadRequest.java
// and o/TraceableRequest.java.
package o;

public abstract class RequestElement {
    public abstract void accept(RequestVisitor visitor);
}
