/*
 * Keeps a transform and an outline provider from construction so that a later callback can apply
 * that provider to a holder it receives as an untyped object.
 */
package app;

import com.pspdfkit.internal.je;

import o.IntervalTransform;

public final class OutlineProviderSetter implements je.a {
    private IntervalTransform transform;
    private IntervalTransform.OutlineProvider outlineProvider;

    public OutlineProviderSetter(IntervalTransform intervalTransform, IntervalTransform.OutlineProvider outlineProvider) {
        this.transform = intervalTransform;
        this.outlineProvider = outlineProvider;
    }

    // Hands the provider to the holder's view, then refreshes every holder of the transform.
    @Override
    public final void apply(Object obj) {
        IntervalTransform intervalTransform = this.transform;
        IntervalTransform.OutlineProvider provider = this.outlineProvider;
        ((IntervalTransform.Holder) obj).documentView.setDocumentOutlineProvider(provider);
        // The provider is set before the refresh so the redraw sees it, and the cast on the method
        // reference fixes the callback's type parameter.
        intervalTransform.holders.a((je.a<IntervalTransform.Holder>) IntervalTransform.Holder::refresh);
    }
}
