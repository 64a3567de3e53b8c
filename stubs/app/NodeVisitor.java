// Stand-in for the visitor (commonmark's Visitor, renamed) of app/LiteralNode.java and
// app/TracerEntry.java.
package app;

public interface NodeVisitor {
    void visit(LiteralNode node);

    void visit(TracerEntry node);
}
