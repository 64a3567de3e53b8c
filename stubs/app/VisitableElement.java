// Stand-in for the element base (commonmark's Node, renamed) of app/SimpleElement.java.
package app;

public abstract class VisitableElement {
    public abstract void accept(ElementVisitor visitor);
}
