package o;

import io.noties.markwon.core.CoreProps;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class TreeNodeWriter extends NodeWriter {

    @Override
    public final void write(RenderSession session,
                            NodeVisitor visitor, MarkupTag span) {
        RenderConfig config;
        RenderProps writer;
        SpanFactory rootSpan;
        if (!span.isBlock()) {
            return;
        }
        MarkupTag.Block node = span.asBlock();
        boolean isOrdered = "".equals(node.name());
        boolean isUnordered = "".equals(node.name());
        if (isOrdered || isUnordered) {
            config = session.config();
            writer = session.props();
            rootSpan = config.spanFactories.get(ListItemNode.class);
            int number = 1;
            int bullet = 0;
            // Count the enclosing list elements to get the nesting level.
            MarkupTag.Block pointer = node;
            do {
                pointer = pointer.parent();
                if (pointer == null) {
                    break;
                } else if ("".equals(pointer.name()) || "".equals(pointer.name())) {
                    bullet++;
                }
            } while (true);
            Iterator<MarkupTag.Block> children = node.children().iterator();
            while (children.hasNext()) {
                MarkupTag.Block element = children.next();
                writeNode(session, visitor, element);
                if (rootSpan != null && "".equals(element.name())) {
                    if (isOrdered) {
                        writer.set(CoreProps.LIST_ITEM_TYPE, CoreProps.ListItemType.ORDERED);
                        writer.set(CoreProps.ORDERED_LIST_ITEM_NUMBER, number);
                        number = number + 1;
                    } else {
                        writer.set(CoreProps.LIST_ITEM_TYPE, CoreProps.ListItemType.BULLET);
                        writer.set(CoreProps.BULLET_LIST_ITEM_LEVEL, bullet);
                    }
                    SpanWriter.setSpans(session.builder(), rootSpan.createSpans(config, writer), element.start(), element.end());
                }
            }
        }
    }

    @Override
    public final Collection<String> supportedTags() {
        return Arrays.asList("", "");
    }
}
