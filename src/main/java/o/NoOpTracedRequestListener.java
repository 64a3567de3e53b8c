package o;

public abstract class NoOpTracedRequestListener implements DelimiterRule {
    private final char value;

    protected NoOpTracedRequestListener(char c) {
        this.value = c;
    }

    @Override
    public final char getOpeningChar() {
        return this.value;
    }

    @Override
    public final char getClosingChar() {
        return this.value;
    }

    @Override
    public final int getMinLength() {
        return 1;
    }

    // How many delimiter characters both runs give up; 0 when they cannot be paired.
    @Override
    public final int getUsedLength(AndroidSpanLogsHandler opener, AndroidSpanLogsHandler closer) {
        // Rule of three: a closer whose length is not a multiple of 3 cannot pair with an opener
        // when their lengths add up to one. Example: opener length 1, closer length 2 gives 0.
        if ((!opener.canClose() && !closer.canOpen()) || closer.originalLength() % 3 == 0 || (opener.originalLength() + closer.originalLength()) % 3 != 0) {
            // Two characters when both runs still have two, otherwise one.
            return (opener.length() < 2 || closer.length() < 2) ? 1 : 2;
        }
        return 0;
    }

    // Moves every node between the two delimiters into a new wrapper node placed after the opener.
    @Override
    public final void wrap(DelimiterNode opener, DelimiterNode closer, int i) {
        MarkupNode wrapper;
        if (i == 1) {
            wrapper = new SingleDelimiterNode((byte) 0);
        } else {
            wrapper = new TracesFilePersistenceStrategy((byte) 0);
        }
        MarkupNode node = opener.next;
        // Stops at the closer, or at the end of the list if the closer is not reached.
        while (node != null && node != closer) {
            MarkupNode following = node.next;
            wrapper.append(node);
            node = following;
        }
        opener.setHead(wrapper);
    }
}
