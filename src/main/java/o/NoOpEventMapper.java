/*
 * Click listener that acts on the shared NoOpFlusher. While its enabledFlag is false it stops the
 * flusher, and otherwise it writes the pending data, if there is any.
 */
package o;

import android.view.View;

public final class NoOpEventMapper implements View.OnClickListener {
    private NoOpFlusher flusher;

    public NoOpEventMapper(NoOpFlusher noOpFlusher) {
        this.flusher = noOpFlusher;
    }

    @Override
    public final void onClick(View view) {
        NoOpFlusher noOpFlusher = this.flusher;
        if (!noOpFlusher.enabledFlag.get()) {
            noOpFlusher.stop();
        } else if (noOpFlusher.hasPending && noOpFlusher.peekData() != null) {
            // The writer is created on the first write and kept in the flusher's field, so later
            // clicks reuse it.
            if (noOpFlusher.writer == null) {
                noOpFlusher.writer = noOpFlusher.createWriter();
            }
            noOpFlusher.writer.write(noOpFlusher.peekData());
        }
    }
}
