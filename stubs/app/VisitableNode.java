// Stand-in for the node base (commonmark's Node, renamed) of app/TracerEntry.java.
package app;

public abstract class VisitableNode {
    public abstract void accept(NodeVisitor visitor);
}
