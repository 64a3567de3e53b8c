package o;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

public final class RecyclerView$ViewHolder$5 implements setRecyclerView {
    private RecyclerView$ViewHolder holder;

    public RecyclerView$ViewHolder$5(RecyclerView$ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void RemoteActionCompatParcelizer(Object obj, Writer writer) throws IOException {
        RecyclerView$ViewHolder owner = this.holder;
        clearTmpDetachFlag encoder = new clearTmpDetachFlag(writer, owner.encoders, this.holder.valueEncoders, this.holder.defaultEncoder, this.holder.ignoreNullValues);
        encoder.IconCompatParcelizer(obj);
        encoder.AudioAttributesCompatParcelizer();
        encoder.RemoteActionCompatParcelizer.flush();
    }

    @Override
    public final String RemoteActionCompatParcelizer(Object obj) {
        StringWriter writer = new StringWriter();

        try {
            RemoteActionCompatParcelizer(obj, (Writer) writer);
        } catch (IOException e) {
            // whatever was written so far is returned
        }
        return writer.toString();
    }
}
