/*
 * Wires an overlay source to two listeners and an event list: the public constructor supplies
 * default listener objects, and construction ends by handing the overlay a
 * findRelativeAdapterPositionIn bound to this controller.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public final class OverlayController {
    private final isAttachedToTransitionOverlay<removeRecyclerListener> overlay;
    volatile registerAdapterDataObserver readListener;
    volatile onBindViewHolder writeListener;
    final List<onViewRecycled> events;

    public OverlayController(isAttachedToTransitionOverlay<removeRecyclerListener> isAttachedToTransitionOverlay) {
        this(isAttachedToTransitionOverlay, new onViewDetachedFromWindow(), new onFailedToRecycleView());
    }

    private OverlayController(isAttachedToTransitionOverlay<removeRecyclerListener> isAttachedToTransitionOverlay, registerAdapterDataObserver registerAdapterDataObserver, onBindViewHolder onBindViewHolder) {
        this.overlay = isAttachedToTransitionOverlay;
        this.readListener = registerAdapterDataObserver;
        this.events = new ArrayList<onViewRecycled>();
        this.writeListener = onBindViewHolder;
        // Kept last because the callback receives this controller, so any use of it sees the
        // listeners and list already set.
        this.overlay.read(new findRelativeAdapterPositionIn(this));
    }
}
