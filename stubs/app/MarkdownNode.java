// Stand-in for the node base (commonmark's Node, renamed) of app/LiteralNode.java.
package app;

public abstract class MarkdownNode {
    public abstract void accept(NodeVisitor visitor);
}
