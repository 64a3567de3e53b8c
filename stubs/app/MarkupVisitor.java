// Stand-in for the visitor (commonmark's Visitor, renamed) of the app/ node copies.
package app;

public interface MarkupVisitor {
    void visit(ImageNode node);

    void visit(LinkNode node);

    void visit(NamedNode node);

    void visit(ValueBlockNode node);
}
