/*
 * Holds an entry's level, separator, count, key and value, and hands itself to a NodeVisitor's
 * visit.
 */
package app;

public class TracerEntry extends VisitableNode {
    public int level;
    public char separator;
    public int count;
    public String key;
    public String value;

    @Override // app.VisitableNode
    public final void accept(NodeVisitor visitor) {
        visitor.visit(this);
    }
}
