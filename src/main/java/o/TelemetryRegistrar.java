/*
 * Adds strikethrough support to the Markdown pipeline in three steps. It registers the parser
 * extension, maps Strikethrough nodes to SpanFactory for span creation and maps them to
 * SpanApplier for visiting.
 */
package o;

import java.util.Collections;

public final class TelemetryRegistrar extends MarkdownPlugin {
    @Override
    public final void configureParser(MarkdownParser.Builder extensionSupport) {
        extensionSupport.extensions(Collections.singleton(new StrikethroughExtension()));
    }

    @Override
    public final void configureSpansFactory(StatusHolder.Builder registry) {
        registry.setFactory(Strikethrough.class, new SpanFactory());
    }

    @Override
    public final void configureVisitor(MarkdownVisitor.Builder registry) {
        registry.on(Strikethrough.class, new SpanApplier());
    }
}
