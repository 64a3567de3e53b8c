package o;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;
import java.util.ArrayList;
import java.util.List;

/**
 * An mp4 box that holds other boxes: its content is its children, written one after the other.
 */
public abstract class AbstractModelBase {
    protected final List<AbstractModelBase> children = new ArrayList<>();

    public long getSize() {
        return getContentSize();
    }

    protected long getContentSize() {
        long size = 0;
        for (AbstractModelBase child : children) {
            size += child.getSize();
        }
        return size;
    }

    public void write(WritableByteChannel channel) throws IOException {
        writeChildren(channel);
    }

    protected final void writeChildren(WritableByteChannel channel) throws IOException {
        for (AbstractModelBase child : children) {
            child.write(channel);
        }
    }
}
