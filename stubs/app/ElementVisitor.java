// Stand-in for the visitor (commonmark's Visitor, renamed) of app/SimpleElement.java.
package app;

public interface ElementVisitor {
    void visit(SimpleElement element);
}
