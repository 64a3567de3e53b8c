/*
 * Commonmark custom node whose accept passes itself to the visitor's CustomNode overload.
 */
package o;

import org.commonmark.node.CustomNode;
import org.commonmark.node.Visitor;

public class DdSpanToSpanEventMapper extends CustomNode
{
    @Override
    public final void accept(final Visitor visitor) {
        visitor.visit(this);
    }
}
