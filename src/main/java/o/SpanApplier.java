/*
 * Renders a Strikethrough node. It records the output length, visits the node's children, and then
 * passes the node and that recorded start to setSpansForNode.
 */
package o;

final class SpanApplier implements MarkdownVisitor.NodeVisitor {
    @Override
    public final void visit(MarkdownVisitor marker, MarkdownNode span) {
        Strikethrough strikethrough = (Strikethrough) span;
        // start position before the children are visited
        int length = marker.length();
        marker.visitChildren((MarkdownNode) strikethrough);
        marker.setSpansForNode(strikethrough, length);
    }
}
