package o;

public final class RecyclerView$Adapter implements isAttachedToTransitionOverlay.AudioAttributesCompatParcelizer {
    @Override
    public final void RemoteActionCompatParcelizer(getUnmodifiedPayloads payloads) {
        suppressLayout.RemoteActionCompatParcelizer();
    }

}
