// Stand-in for the block node base (commonmark's Block, renamed) of app/ValueBlockNode.java.
package app;

public abstract class BlockNode extends MarkupNode {
}
