package o;

public interface StatsHandler extends NodeVisitor {

    public interface Builder {
        StatsHandler build(RenderConfiguration configuration, SettingsAccessor settingsAccessor);

        <N extends DocumentNode> Builder on(Class<N> cls, NodeHandler<? super N> handler);
    }

    public interface BlockHandler {
        void onBlockStart(StatsHandler statsHandler);

        void onBlockEnd(StatsHandler statsHandler, DocumentNode node);
    }

    public interface NodeHandler<N extends DocumentNode> {
        void visit(StatsHandler statsHandler, N n);
    }

    TextBuilder builder();

    int length();

    SettingsAccessor settings();

    void ensureNewLine();

    void setSpans(int start, Object spans);

    void blockStart(DocumentNode node);

    boolean hasNext(DocumentNode node);

    void forceNewLine();

    RenderConfiguration configuration();

    void blockEnd(DocumentNode node);

    void clear();

    <N extends DocumentNode> void setSpansForNode(N n, int start);
}
