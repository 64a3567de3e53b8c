// Stand-in for the visitor of o/ReadRequest.java, o/ReadRequestLambda.java and
// o/TraceableRequest.java.
package o;

public interface RequestVisitor {
    void visitReadRequest(ReadRequest request);

    void visitReadRequestLambda(ReadRequestLambda request);

    void visit(TraceableRequest request);
}
