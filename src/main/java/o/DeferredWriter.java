/*
 * Pairs a sink with a controller so that running it hands the controller to the sink; as a
 * Selectable it reports no selection for any index.
 */
package o;

import androidx.core.util.Consumer;

public final class DeferredWriter implements Selectable, Runnable {
    public final Consumer<CaptureController> sink;
    public final CaptureController controller;

    /**
     * Leaves sink and controller null, while run needs a non-null sink.
     */
    DeferredWriter() {
        this.sink = null;
        this.controller = null;
    }

    public DeferredWriter(Consumer<CaptureController> sink, CaptureController captureController) {
        this.sink = sink;
        this.controller = captureController;
    }

    @Override
    public final void run() {
        this.sink.accept(this.controller);
    }

    @Override
    public final Selection getSelection(int i) {
        return null;
    }

    @Override
    public final boolean isSelected(int i) {
        return false;
    }
}
