// Stand-in for the markdown node base (commonmark's Node, renamed) of app/ImageNode.java,
// app/LinkNode.java, app/NamedNode.java and app/ValueBlockNode.java, whose renamed visitor the
// served commonmark does not know.
package app;

public abstract class MarkupNode {
    public abstract void accept(MarkupVisitor visitor);

    protected String toStringAttributes() {
        return "";
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + toStringAttributes() + "}";
    }
}
